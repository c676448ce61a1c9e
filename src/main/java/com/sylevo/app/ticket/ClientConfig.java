/*
 * Keeps one lazily created, shared client configuration of identity and device fields. getInstance
 * builds it on the first call. get, getConfig and getClientInfo all return that same object. The
 * constructor fills in fixed defaults and takes the client ID from the application's channel name.
 */
package com.sylevo.app.ticket;

import com.sylevo.caibo.CaiboApp;

public final class ClientConfig {

	// String properties
	public static String signKey = "YOUR_SIGN_KEY";
	public String clientId;
	public String platform;
	public String accountEmail;
	public String cardNumber;
	public String bankPrefix;
	public String channel;
	public String screenSize;
	public String versionCode;

	private static ClientConfig instance;

	public ClientConfig() {
		accountEmail = "user@mail.example";
		// Needs CaiboApp.getInstance() to be ready before the first getInstance call. Note that
		// clientId, not channel, holds the channel name; channel is left empty.
		clientId = CaiboApp.getInstance().getChannelName();
		channel = "";
		
		platform = "android2";
		cardNumber = "400111112222255555";
		bankPrefix = "6225";
		screenSize = "320x480";
		versionCode = "020000";
	}

	/**
	 * Later calls return the same object, so any field a caller changes is seen by every other
	 * caller.
	 */
	public static ClientConfig getInstance() {
		if (instance == null) {
			instance = new ClientConfig();
		}
		return instance;
	}

	/** The same shared configuration as {@link #getInstance()}, under the names some screens call. */
	public static ClientConfig get() {
		return getInstance();
	}

	public static ClientConfig getConfig() {
		return getInstance();
	}

	public static ClientConfig getClientInfo() {
		return getInstance();
	}
}
