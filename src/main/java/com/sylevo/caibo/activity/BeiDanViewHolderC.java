/*
 * View holder for an item made of parallel lists (option rows, text views, images, arrow images
 * and score texts) plus a title text, built on BeiDanBaseHolder. Each getter creates its empty
 * list on the first call and returns that same list afterwards, so callers never get null.
 * BallClickListenerNine and BeiDanBetCallback work with this holder. The listener matches a
 * clicked view to getRows() by id and reads getScoreTexts() by index, so the two lists must share
 * a row order.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

final class BeiDanViewHolderC extends BeiDanBaseHolder {
    ArrayList<RelativeLayout> rows;

    ArrayList<TextView> textViews;

    ArrayList<ImageView> imageViews;

    ArrayList<ImageView> arrowImages;

    ArrayList<TextView> scoreTexts;

    TextView titleText;

    final BeiDanActivity activity7;

    public BeiDanViewHolderC(BeiDanActivity activity, EventCallback callback) {
        super(activity, callback);
        activity7 = activity;
    }

    /**
     * Maps a state code to a slot from 0 to 4: 0 gives 0, 10 gives 1, 15 gives 2, 2 gives 3 and 11
     * gives 4. Any other code, such as 1, gives -1, so callers must check for -1 before using the
     * result as a list index.
     */
    public static int toStateIndex(int state) {
        int result = -1;
        if (state == 0) {
            result = 0;
        } else if (state == 10) {
            result = 1;
        } else if (state == 15) {
            result = 2;
        } else if (state == 2) {
            result = 3;
        } else if (state == 11) {
            result = 4;
        }
        return result;
    }

    public final ArrayList<RelativeLayout> getRows() {
        if (rows == null) {
            rows = new ArrayList<RelativeLayout>();
        }
        return rows;
    }

    public final ArrayList<TextView> getTextViews() {
        if (textViews == null) {
            textViews = new ArrayList<TextView>();
        }
        return textViews;
    }

    public final ArrayList<ImageView> getImageViews() {
        if (imageViews == null) {
            imageViews = new ArrayList<ImageView>();
        }
        return imageViews;
    }

    public final ArrayList<ImageView> getArrowImages() {
        if (arrowImages == null) {
            arrowImages = new ArrayList<ImageView>();
        }
        return arrowImages;
    }

    /**
     * BallClickListenerNine drops every click while any of the first five score texts reads "-".
     */
    public final ArrayList<TextView> getScoreTexts() {
        if (scoreTexts == null) {
            scoreTexts = new ArrayList<TextView>();
        }
        return scoreTexts;
    }
}
