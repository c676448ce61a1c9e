/*
 * Holds two public string fields that callers fill in and read directly.
 */
package com.sylevo.app.response;

/**
 * Answer to a cancel-order request (reply 1584): code "1" means the order was cancelled, and
 * message is the text to show either way.
 */
public final class CancelOrderResult {
    public String code;
    public String message;
}
