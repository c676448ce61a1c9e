/*
 * Static helpers that open the app's private preferences file on each call and read or write a
 * single int, string or boolean under a key. When the key is missing, each reader falls back to
 * its own default. Every writer uses commit, which stores the change synchronously and blocks the
 * calling thread until it is done.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every accessor uses the same private "com.sylevo.caibo.setting" file, so keys share one
 * namespace; reading a key as the wrong type throws ClassCastException.
 */
public final class SharedPrefsUtil {

    public static int getInt2(Context ctx, String key) {
        SharedPreferences settings = ctx.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_PRIVATE);
        // A missing key returns -1, so a stored -1 cannot be told apart from an absent key.
        return settings.getInt(key, -1);
    }

    public static void putInt(Context ctx, String key, int value) {
        SharedPreferences settings = ctx.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor sEditor = settings.edit();
        sEditor.putInt(key, value);
        // commit reports success as a boolean, which is not passed back to the caller.
        sEditor.commit();
    }

    public static void putString(Context ctx, String key, String value) {
        SharedPreferences settings = ctx.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor sEditor = settings.edit();
        // A null value removes the key, so a later getString2 returns null just as if the key had
        // never been set.
        if (value == null) {
            sEditor.remove(key);
        } else {
            sEditor.putString(key, value);
        }
        sEditor.commit();
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences settings = ctx.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor sEditor = settings.edit();
        sEditor.putBoolean(key, value);
        sEditor.commit();
    }

    public static int getIntWithDefault(Context ctx, String key, int defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_PRIVATE);
        return settings.getInt(key, defaultValue);
    }

    public static boolean getBooleanDefaultTrue(Context ctx, String key) {
        SharedPreferences settings = ctx.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_PRIVATE);
        // A missing key reads as true here, whereas getBooleanWithDefault lets the caller choose
        // the fallback.
        return settings.getBoolean(key, true);
    }

    public static boolean getBooleanWithDefault(Context ctx, String key, boolean defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    public static String getString2(Context ctx, String key) {
        SharedPreferences settings = ctx.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_PRIVATE);
        // A missing key returns null, so callers must null-check before calling equals, as
        // OrderSubmitCallback does.
        return settings.getString(key, null);
    }

    public static boolean getZjSwitch(Context ctx, String key) {
        SharedPreferences settings = ctx.getSharedPreferences("com.sylevo.caibo.setting",
                Context.MODE_PRIVATE);
        // "zj" defaults to true, every other key to false
        return key.equals("zj") ? settings.getBoolean(key, true) : settings.getBoolean(key, false);
    }

}
