/*
 * Shared base for the forecast page fragments. onCreate caches resources, display metrics, density
 * and an inflater, and creates one reusable toast and a handler on the main looper. Subclasses
 * supply layout, message handling and loading hooks, and the single service callback built with
 * the fragment is handed out by getServiceCallback. The loading indicators go through an optional
 * loadingHelper and do nothing while it is unset.
 */
package com.sylevo.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.ScrollView;
import android.widget.Toast;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.StickyScrollView;

public abstract class ForcastBaseFragment extends Fragment implements
		ScrollPositionListener {
	Handler handler;
	protected int scrollY;
	/**
	 * Starts true and is cleared in onDestroy.
	 */
	boolean active = true;
	boolean dataLoaded;
	DisplayMetrics displayMetrics;
	public EventCallback dataCallback;
	public StickyScrollView scrollView;
	Resources resources;
	LayoutInflater inflater;
	float density;
	Toast toast;
	TextFormatter utils;
	public PullRefreshListener loadingHelper;
	int toastDuration = 1500;
	int longToastDuration = 2500;
	public ScrollPositionListener listener;
	/**
	 * Created once per fragment, so every request sent with getServiceCallback shares this
	 * instance.
	 */
	private BaseMessageCallback serviceCallback = new ForcastMessageHandler(
			this);

	public void setScrollOffset(int offset) {
		this.scrollY = offset;
	}

	public abstract void layoutTop(int height, int topMargin);

	public abstract void handleMessage(int what, Message msg);

	@Override
	public void onScrolled(ScrollView scrollView, int position) {
	}

	public final void showToast(String text) {
		// Calls made before onCreate creates the toast are dropped.
		if (this.toast == null)
			return;
		this.toast.setDuration(this.toastDuration);
		this.toast.setText(text);
		this.toast.show();
	}

	public final int getColor2(int colorId) {
		// Valid only after onCreate has set resources.
		return this.resources.getColor(colorId);
	}

	public abstract void onHidden();

	public abstract void onLoadFinished();

	public abstract void lazyLoad();

	public final void showLoading() {
		if (this.loadingHelper != null)
			this.loadingHelper.showLoading();
	}

	public final void hideLoading() {
		if (this.loadingHelper != null)
			this.loadingHelper.hideLoading();
	}

	public final BaseMessageCallback getServiceCallback() {
		return this.serviceCallback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.displayMetrics = getResources().getDisplayMetrics();
		this.resources = getResources();
		this.utils = new TextFormatter();
		this.density = this.displayMetrics.density;
		this.inflater = LayoutInflater.from(getActivity());
		// The toast is created only once and then reused by showToast with new text.
		if (this.toast == null)
			this.toast = Toast.makeText(getActivity(), "", this.toastDuration);
		// Bound to the main looper, whatever thread later posts to it.
		this.handler = new ScrollPositionHandler(this, getActivity()
				.getMainLooper());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.active = false;
	}
}
