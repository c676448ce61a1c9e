/*
 * Multiplies a count by a per-item base and by a multiplier that defaults to 2 and can be changed
 * through setMultiplier.
 */
package com.sylevo.lottery.bet;

import java.io.Serializable;

/**
 *比分比率类
 *
 */
public final class ScoreRatio implements Serializable {
	/** 名字 */
	public String name;
	/** 基数 */
	public int base;
	/** 系数 */
	int multiplier = 2;
	/** 设置系数 */
	public final void setMultiplier( int m){
		this.multiplier=m;
	}
	/** 计算结果 */
	public final int calculate (int counts) {
		// For example, base 5, counts 3 and the default multiplier give 2 × 3 × 5 = 30. The int
		// product can overflow for large inputs.
		return this.multiplier * counts * this.base;
	}
	/** 对象信息 */
	@Override
	public final String toString() {
		return this.name + ":" + this.base;
	}
}
