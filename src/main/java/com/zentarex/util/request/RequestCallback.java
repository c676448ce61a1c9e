/*
 * Adds to Runnable the id and listener that a ResponseCallback receives, plus a cleanup call.
 */
package com.zentarex.util.request;

/**
 * A request the ResultParser runs; run reports to the listener set by setListener.
 */
public interface RequestCallback extends Runnable {
	int getId();

	void setListener(ResponseCallback listener);

	/** Drops the listener and closes the connection. */
	void release();
}
