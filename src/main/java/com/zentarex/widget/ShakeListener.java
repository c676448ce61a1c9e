package com.zentarex.widget;

/**
 * Receives a call each time ShakeDetector's speed check reaches its threshold.
 */
public interface ShakeListener {

    void onShake();

}
