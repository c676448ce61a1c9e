/*
 * Callback that receives an event id and any number of parameters.
 */
package com.zentarex.transaction;

public interface EventCallback {
	void onEvent(int eventId, Object... createParams);
}
