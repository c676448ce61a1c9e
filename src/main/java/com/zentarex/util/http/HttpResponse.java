/*
 * Wraps HttpURLConnection for a single request. Headers and body are stored until execute opens
 * the connection, applies timeouts, method and headers, writes the body and records the status in
 * code. getStatusCode runs execute lazily, and the content and header getters read from the
 * connection that execute produced.
 */
package com.zentarex.util.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One HTTP exchange over HttpURLConnection: headers are set first, the call is made on the first
 * read of the status (or by execute), then the body is read from getContent.
 */
public class HttpResponse {
	protected String url;
	protected String method;
	protected byte[] body;
	/**
	 * Insertion order is the order headers are set on the connection; setHeader and addHeader both
	 * replace, so a name holds one value.
	 */
	protected Map<String, String> headers = new LinkedHashMap<String, String>();
	protected HttpURLConnection connection;
	/**
	 * -1 marks "not yet executed"; getStatusCode checks it so that path sends at most once.
	 */
	protected int code = -1;

	public HttpResponse(String url, String method) {
		this.url = url;
		this.method = method;
	}

	public void setHeader(String name, String value) {
		headers.put(name, value);
	}

	public void addHeader(String name, String value) {
		headers.put(name, value);
	}

	/** Sends the request and returns the status code. */
	public int execute() throws IOException {
		// Every call opens a new connection and sends again; after one execute, read the status
		// through getStatusCode.
		connection = (HttpURLConnection) new URL(url).openConnection();
		// 15 s to connect and 30 s between reads; a timeout surfaces as an IOException from the
		// calls below.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setRequestMethod(method);
		for (Map.Entry<String, String> e : headers.entrySet()) {
			// Null values are skipped, so a header set to null stays off the request.
			if (e.getValue() != null)
				connection.setRequestProperty(e.getKey(), e.getValue());
		}
		// An empty array still counts: a POST from HttpRequestFactory sends a zero-length body.
		if (body != null) {
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(body);
			out.close();
		}
		code = connection.getResponseCode();
		return code;
	}

	public int getStatusCode() throws IOException {
		if (code < 0)
			execute();
		return code;
	}

	/** As getStatusCode, but -1 when the call fails. */
	public int getResponseCode() {
		try {
			return getStatusCode();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public long getContentLength() {
		// -1 before the exchange; after it, the length the server declared, or -1 when unknown.
		return connection == null ? -1 : connection.getContentLength();
	}

	public String getHeader(String name) {
		return connection == null ? null : connection.getHeaderField(name);
	}

	public InputStream getContent() throws IOException {
		// Status 400 and above read the error stream, for example a 404 page body. That stream may
		// be null, which readBody turns into an empty array. Calling this also triggers execute if
		// needed.
		if (getStatusCode() >= 400)
			return connection.getErrorStream();
		return connection.getInputStream();
	}

	public InputStream getInputStream() throws IOException {
		return getContent();
	}

	/** Reads the whole body. */
	public byte[] readBody() throws IOException {
		InputStream in = getContent();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[4096];
			int n;
			// Copies 4 KB at a time until end of stream; the whole body is held in memory.
			while ((n = in.read(buf)) != -1)
				out.write(buf, 0, n);
			in.close();
		}
		return out.toByteArray();
	}
}
