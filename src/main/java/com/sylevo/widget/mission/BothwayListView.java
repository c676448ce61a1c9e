/*
 * ListView subclass that only forwards the three standard View constructors, so it behaves like a
 * plain ListView under its own class name.
 */
package com.sylevo.widget.mission;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BothwayListView extends ListView {

	public BothwayListView(Context context) {
		super(context);
	}

	public BothwayListView(Context context,AttributeSet attrs){
		super(context,attrs);
	}

	public BothwayListView(Context context,AttributeSet attrs,int defStyle){
		super(context,attrs,defStyle);
	}

}
