/*
 * Two public int fields that start at 0, so a fresh instance reads as no new messages and a zero
 * interval.
 */
package com.sylevo.caibo.model;

/**
 * The service chat's poll answer (TopicTask 409): seconds until the next poll and how many new
 * messages wait (0 when missing).
 */
public class RangeData {
	public int refreshInterval;
	public int newMessageCount;
}
