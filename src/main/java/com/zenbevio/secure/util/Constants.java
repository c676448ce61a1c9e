package com.zenbevio.secure.util;

/**
 * 支付服务地址。地址由系统属性 backend.url 给出（默认本机 18080 端口）。
 */
public final class Constants {
	public static final String URL = System.getProperty("backend.url", "http://127.0.0.1:18080/");
	public static final String TEST_URL = URL;
}
