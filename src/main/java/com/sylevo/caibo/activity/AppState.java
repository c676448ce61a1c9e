/*
 * Holds a single process-wide static flag that any code may read or set.
 */
package com.sylevo.caibo.activity;

public final class AppState
{
    public static boolean enabled;
}
