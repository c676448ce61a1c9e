/*
 * LockPatternView calls this on lift with a copy of a non-empty gesture.
 */
package com.zenbevio.secure.widget;

import java.util.List;

/**
 * 手势绘制完成（抬手）时回调，pattern 为依次经过的 {@link LockPatternView.Cell}。
 */
public interface PatternListener {
	void onPatternDetected(List pattern);
}
