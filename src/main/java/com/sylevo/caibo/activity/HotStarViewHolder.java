/*
 * Holds one hot-star row's award and name texts, a portrait and six numbered level slots, each an
 * icon, a text and a frame, so recycled rows skip repeated lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

final class HotStarViewHolder {
	TextView awardText, nameText;

	ImageView portrait;
	
	ImageView level1Icon;
	ImageView level2Icon;
	ImageView level3Icon;
	ImageView level4Icon;
	ImageView level5Icon;
	ImageView level6Icon;
	
	TextView level1Text;
	TextView level2Text;
	TextView level3Text;
	TextView level4Text;
	TextView level5Text;
	TextView level6Text;
    
    FrameLayout level1Frame;
    FrameLayout level2Frame;
    FrameLayout level3Frame;
    FrameLayout level4Frame;
    FrameLayout level5Frame;
    FrameLayout level6Frame;

	HotStarViewHolder() {
	}
}
