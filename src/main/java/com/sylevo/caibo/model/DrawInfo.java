/*
 * Five public String fields that are filled by position and are null until they are assigned; the
 * class has no logic.
 */
package com.sylevo.caibo.model;

/**
 * 彩种列表的一项 (ScoreLiveTask 309): five texts, filled by position.
 */
public final class DrawInfo {
	public String issue;
	public String drawNumber;
	public String drawDate;
	public String prize;
	public String winners;
}
