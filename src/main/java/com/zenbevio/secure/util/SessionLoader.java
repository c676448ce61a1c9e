/*
 * Keeps in-progress PayContext objects in one static map under random UUID keys. Both methods
 * synchronize on the class, so concurrent calls do not interleave on the map.
 */
package com.zenbevio.secure.util;

import com.zenbevio.secure.model.PayContext;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 支付上下文登记表：按 key 保存进行中的支付。
 */
public final class SessionLoader {
	private static final Map<String, PayContext> sessions = new HashMap<String, PayContext>();

	/** 登记一次支付，返回其 key */
	public static synchronized String putSession(PayContext session) {
		// Each call makes a fresh key, so registering the same context twice yields two keys.
		String key = UUID.randomUUID().toString();
		sessions.put(key, session);
		return key;
	}

	/** key 为空或不存在时返回 null */
	public static synchronized PayContext getSession(String key) {
		return key == null ? null : sessions.get(key);
	}
}
