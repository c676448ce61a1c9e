/*
 * Callback that receives any number of result values as varargs.
 */
package com.zentarex.widget;

/**
 * 结果的回调接口
 */
public interface ResultCallback {
    public void onResult(Object... result);
}
