/*
 * A callback interface that reports a single int position to its implementer.
 */
package com.sylevo.caibo.activity;

public abstract interface OnPositionListener {
	
	public abstract void onPosition(int postion);
}
