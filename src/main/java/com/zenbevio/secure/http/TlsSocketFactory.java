/*
 * Extends Apache HttpClient's SSLSocketFactory so that TLS sockets come from an SSLContext whose
 * sole trust manager is a KeyStoreTrustManager built on the given truststore. The superclass is
 * still built with the same truststore and supplies the hostname verifier used for layered
 * sockets.
 */
package com.zenbevio.secure.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
	/**
	 * Field initializers run after super(truststore) returns, so the context exists before the
	 * constructor body initializes it; getInstance may throw NoSuchAlgorithmException, which the
	 * constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TlsSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, 
			KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(truststore);
		TrustManager tm = new KeyStoreTrustManager(truststore);
		// Null key managers and a null random source make init fall back to the defaults.
		sslContext.init(null, new TrustManager[] { tm }, null);
	}

	@Override
	public Socket createSocket() throws IOException {
		// Returns an unconnected socket from the TLS context.
		return (SSLSocket) sslContext.getSocketFactory().createSocket();
	}

	@Override
	public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		// Layers TLS over an already open socket, then checks the host against the server
		// certificate with the superclass's verifier, which throws when they do not match.
		SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
