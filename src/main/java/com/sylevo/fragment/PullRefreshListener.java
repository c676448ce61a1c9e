package com.sylevo.fragment;

/**
 * Told to show and to hide the loading indicator.
 */
public interface PullRefreshListener {

    public abstract void showLoading();

    public abstract void hideLoading();

}
