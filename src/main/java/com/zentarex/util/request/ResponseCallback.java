/*
 * Under ResultParser both methods are called on a worker thread, not the UI thread.
 */
package com.zentarex.util.request;

import com.zentarex.util.http.HttpResponse;

/**
 * Receives the outcome of a request by its id: the body read, or a failure code.
 */
public interface ResponseCallback {
	void onRequestFailed(int requestId, int status);

	void onResponseReceived(int requestId, byte[] data, HttpResponse response);
}
