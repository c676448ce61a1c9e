/*
 * Checked exception that carries only a message.
 */
package com.zentarex.common;

/**
 * 应用内的业务异常。
 */
public class AppException extends Exception {

	public AppException(String message) {
		super(message);
	}
}
