/*
 * Sends requests through the dispatcher that CaiboApp holds. addTask uses reflection to find the
 * two-argument send overload whose second parameter fits the request, calls it and narrows its
 * numeric result to a short id. Every other static entry point forwards to addTask. cancelTask is
 * the only instance method and reaches the dispatcher's queue, so it is called through
 * getInstance.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.protocol.RequestDispatcher;
import com.zentarex.transaction.TransactionEngine;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 界面发请求的入口：把请求交给应用的请求分发器（RequestDispatcher.send(标签, 请求)，按请求的类型
 * 选用对应的 send），返回请求号。各界面用的 addTask、startTask、submit 等名字都是这同一个操作。
 */
public final class TaskManager {

	private static final TaskManager instance = new TaskManager();

	private TaskManager() {
	}

	public static TaskManager getInstance() {
		return instance;
	}

	private static RequestDispatcher dispatcher() {
		return CaiboApp.getInstance().getRequestManager();
	}

	/** 按请求的类型找到分发器上最贴切的 send(String, 类型) 并发出 */
	public static short addTask(String tag, Object request) {
		Method best = null;
		for (Method m : RequestDispatcher.class.getMethods()) {
			Class<?>[] p = m.getParameterTypes();
			// An overload replaces the current best only when its request type is the same as, or
			// a subtype of, the best's type, so the most specific type wins. Between two unrelated
			// matching types, the one met first is kept. A null request matches nothing, because
			// isInstance is false for null.
			if (m.getName().equals("send") && p.length == 2 && p[0] == String.class
					&& p[1].isInstance(request)
					&& (best == null || best.getParameterTypes()[1].isAssignableFrom(p[1]))) {
				best = m;
			}
		}
		if (best == null) {
			throw new IllegalArgumentException("no send for " + request.getClass().getName());
		}
		try {
			// shortValue keeps the low 16 bits, so a returned 70000 becomes 4464.
			return ((Number) best.invoke(dispatcher(), tag, request)).shortValue();
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			// Runtime exceptions thrown by send pass through unchanged; checked exceptions and
			// errors are wrapped in IllegalStateException.
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			throw new IllegalStateException(cause);
		}
	}

	public static short startTask(String tag, Object request) {
		return addTask(tag, request);
	}

	public static short submit(String tag, Object request) {
		return addTask(tag, request);
	}

	public static short schedule(String tag, Object request) {
		return addTask(tag, request);
	}

	public static short execute(String tag, Object request) {
		return addTask(tag, request);
	}

	public static short addRequest(String tag, Object request) {
		return addTask(tag, request);
	}

	public static short sendRequest(String tag, Object request) {
		return addTask(tag, request);
	}

	public static short register(String tag, Object request) {
		return addTask(tag, request);
	}

	public static short putCache(String tag, Object request) {
		return addTask(tag, request);
	}

	public static short restoreFlagRequest(String tag, Object request) {
		return addTask(tag, request);
	}

	public static short restoreRemarkRequest(String tag, Object request) {
		return addTask(tag, request);
	}

	public static TransactionEngine getQueue() {
		return dispatcher().getQueue();
	}

	public final void cancelTask(short id) {
		getQueue().cancelTransaction(id);
	}
}
