/*
 * Five public String fields, filled by position and null until they are assigned; the class has no
 * logic.
 */
package com.sylevo.caibo.model;

/**
 * 联赛列表的一项 (ScoreLiveTask 308): four texts and a label, filled by position.
 */
public final class OddsInfo {
	public String odds1;
	public String odds2;
	public String odds3;
	public String odds4;
	public String oddsLabel;
}
