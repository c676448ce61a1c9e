/*
 * Builds the Apache HttpClient. One parameter set carries both timeouts, a scheme registry maps
 * http and https to socket factories, and a thread-safe connection manager joins them.
 */
package com.zenbevio.secure.http;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP 客户端：连接、读取各 30 秒超时；https 用 {@link TlsSocketFactory}（系统信任证书）。
 */
final class HttpClientFactory {
	static final int TIMEOUT_MILLIS = 30000;

	static HttpClient createClient() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MILLIS);
		// Read timeout: a stalled response fails after 30000 ms instead of blocking the background
		// task.
		HttpConnectionParams.setSoTimeout(params, TIMEOUT_MILLIS);
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		try {
			registry.register(new Scheme("https", new TlsSocketFactory(null), 443));
		} catch (Exception e) {
			// The checked exception is wrapped, so a TLS setup failure makes client creation fail
			// outright.
			throw new IllegalStateException("TLS unavailable", e);
		}
		// The thread-safe manager lets one client serve requests from several threads.
		return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
	}
}
