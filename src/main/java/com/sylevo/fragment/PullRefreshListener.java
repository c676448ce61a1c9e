package com.sylevo.fragment;

/**
 * Callbacks for pull-to-refresh and for loading more.
 */
public interface PullRefreshListener {

    public abstract void onRefresh();

    public abstract void onLoadMore();

}
