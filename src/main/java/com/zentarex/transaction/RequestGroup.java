/*
 * Listener pair with the same four-value shape for results and alerts, so one receiver handles
 * both kinds of posting.
 */
package com.zentarex.transaction;

/**
 * Receives what a transaction posts: results (postEvent) and alerts (postAlert), as
 * (event or status, request type, extra, data).
 */
public interface RequestGroup {
	void onResult(int taskId, int requestCode, int resultCode, Object result);

	void onAlert(int taskId, int requestCode, int resultCode, Object result);
}
