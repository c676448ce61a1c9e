/*
 * Extends HttpResponse with a unique id and a listener so it can be queued and run as a Runnable.
 * run sends through execute, treats any status but 200 as failure, reads the body with readBody
 * and hands the bytes to the listener. Each of the three failure points reports its own code and
 * stops, so the listener hears exactly once per run.
 */
package com.zentarex.util.http;

import java.io.IOException;

import com.zentarex.util.request.RequestCallback;
import com.zentarex.util.request.ResponseCallback;

/**
 * A request to the server: a POST of a body (the binary packets of ProtocolPacketBuilder, or form
 * parameters) or a GET. When run by the ResultParser it reports the read body or the failure to
 * its ResponseCallback under its own id.
 */
public class HttpRequest extends HttpResponse implements RequestCallback {
	/** Failure codes handed to ResponseCallback.onRequestFailed. */
	public static final int STATUS_HTTP_ERROR = 6002;
	public static final int STATUS_READ_ERROR = 6003;
	public static final int STATUS_CONNECT_ERROR = 6004;

	/**
	 * Shared by all requests; newId is synchronized so requests built on different threads never
	 * get the same id. Ids start at 0.
	 */
	private static int nextId = 0;

	private final int id;
	private ResponseCallback listener;

	public HttpRequest(String url, byte[] body) {
		super(url, "POST");
		this.body = body;
		this.id = newId();
	}

	/**
	 * GET leaves body null, so execute writes no output.
	 */
	public HttpRequest(String url) {
		super(url, "GET");
		this.id = newId();
	}

	private static synchronized int newId() {
		return nextId++;
	}

	public final String getUrl() {
		return url;
	}

	public final byte[] getBody() {
		return body;
	}

	@Override
	public final int getId() {
		return id;
	}

	@Override
	public final void setListener(ResponseCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void release() {
		listener = null;
		if (connection != null)
			connection.disconnect();
	}

	@Override
	public void run() {
		// Read once, so every report in this run goes to the listener set before it began; a
		// release during the run does not stop it.
		ResponseCallback l = listener;
		int status;
		try {
			status = execute();
		} catch (IOException e) {
			e.printStackTrace();
			if (l != null)
				l.onRequestFailed(id, STATUS_CONNECT_ERROR);
			return;
		}
		// Only 200 counts as success; any other code, 201 or 404 alike, ends as STATUS_HTTP_ERROR
		// without reading the body.
		if (status != 200) {
			if (l != null)
				l.onRequestFailed(id, STATUS_HTTP_ERROR);
			return;
		}
		byte[] data;
		try {
			data = readBody();
		} catch (IOException e) {
			e.printStackTrace();
			if (l != null)
				l.onRequestFailed(id, STATUS_READ_ERROR);
			return;
		}
		// The request itself is passed as the response, so the receiver can read headers or the
		// content length from its connection.
		if (l != null)
			l.onResponseReceived(id, data, this);
	}
}
