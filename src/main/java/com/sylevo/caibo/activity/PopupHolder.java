/*
 * View holder for a match card with left and right option buttons, each with odds and label text.
 * It also has a title, a dan view and icon, parent and title layouts, and a view with a
 * FlipAnimator hint. It only declares these fields on top of the match card holder.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.FlipAnimator;

final class PopupHolder extends MatchCardHolder {
    TextView      titleText;
    LinearLayout  btnLeft;
    TextView      leftSpView;
    TextView      leftLabelView;
    TextView      rightSpView;
    TextView      rightLabelView;
    LinearLayout  btnRight;
    LinearLayout  danView;
    ImageView     danIcon;
    LinearLayout  parentLayout;
    LinearLayout  titleLayout;
    View          animatedView;
    FlipAnimator  hintAnimation;

    final JingcaiZuQiuNewAcitivity activity;

    public PopupHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }
}
