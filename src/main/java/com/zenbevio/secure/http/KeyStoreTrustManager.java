/*
 * Wraps the platform X509 trust manager for a given key store. The constructor asks the default
 * TrustManagerFactory for its managers and keeps the first X509 one, and every check is passed to
 * it unchanged.
 */
package com.zenbevio.secure.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 按给定信任库（null 为系统信任库）校验证书的 X509TrustManager。
 */
final class KeyStoreTrustManager implements X509TrustManager {
	private final X509TrustManager delegate;

	KeyStoreTrustManager(KeyStore truststore) throws NoSuchAlgorithmException, KeyStoreException {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		// A null store makes the factory use the platform's default trust anchors.
		factory.init(truststore);
		X509TrustManager found = null;
		// Only the first X509TrustManager is kept, since the factory may return other kinds.
		for (TrustManager tm : factory.getTrustManagers()) {
			if (tm instanceof X509TrustManager) {
				found = (X509TrustManager) tm;
				break;
			}
		}
		// A missing X509 manager is reported as a KeyStoreException, so callers handle it with the
		// other key store failures.
		if (found == null) {
			throw new KeyStoreException("no X509TrustManager");
		}
		delegate = found;
	}

	@Override
	public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		delegate.checkClientTrusted(chain, authType);
	}

	@Override
	public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// A rejected chain raises CertificateException from the delegate, which fails the TLS
		// handshake.
		delegate.checkServerTrusted(chain, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return delegate.getAcceptedIssuers();
	}
}
