/*
 * View holder for an item made of parallel lists: option rows, text views, images, arrow images
 * and score texts, built on BeiDanBaseHolder. Each getter creates its empty list on the first call
 * and returns that same list afterwards, so callers fill the lists through the getters and never
 * get null. BallClickListenerEight matches a clicked view to getRows() by id and reads
 * getScoreTexts() at the same index, so those two lists must be filled in the same row order.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

final class BeiDanViewHolderA extends BeiDanBaseHolder {
    ArrayList<RelativeLayout> rows;

    ArrayList<TextView> textViews;

    ArrayList<ImageView> imageViews;

    ArrayList<ImageView> arrowImages;

    ArrayList<TextView> scoreTexts;

    final BeiDanActivity activity5;

    public BeiDanViewHolderA(BeiDanActivity activity, EventCallback callback) {
        super(activity, callback);
        activity5 = activity;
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
     * BallClickListenerEight treats a row whose score text is "-" as not selectable.
     */
    public final ArrayList<TextView> getScoreTexts() {
        if (scoreTexts == null) {
            scoreTexts = new ArrayList<TextView>();
        }
        return scoreTexts;
    }
}
