/*
 * Connects a pull-to-refresh ListView to a ListActionCallback. Pulling down stamps the
 * last-updated label and calls pageListener.onOpen. A footer tap, or reaching the last row while
 * autoLoad is on, calls loadNextPage, which calls onClose. Results come back through updateData or
 * refreshData. Both end in setHasMore, which clears the loading flag and adds or removes the
 * footer. adapterType decides which concrete adapter updateData casts to, and row taps go to
 * pageListener.onItemSelected.
 */
package com.zentarex.widget;

import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.State;
import com.handmark.pulltorefresh.library.extras.SoundPullEventListener;
import com.sylevo.caibo.adapter.BetRecordAdapter;
import com.sylevo.caibo.activity.BuyTogetherAdapter;
import com.sylevo.caibo.activity.CashInfoAdapter;
import com.sylevo.caibo.activity.HemaiRecordAdapter;
import com.sylevo.caibo.activity.HotStarAdapter;
import com.sylevo.caibo.activity.KaijiangListAdapter;
import com.sylevo.caibo.activity.ListActionCallback;
import com.sylevo.caibo.activity.PKBetRecordAdapter;
import com.sylevo.caibo.activity.PKLotteryRankAdapter;
import com.sylevo.caibo.activity.PredictionListAdapter;
import com.sylevo.caibo.activity.TaHemaiAdapter;
import com.sylevo.caibo.activity.TimelineAdapter;
import com.sylevo.caibo.activity.TweetListAdapter;
import com.sylevo.caibo.activity.TweetNewsListAdapter;
import com.sylevo.caibo.activity.TweetNewsYuceAdapter;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 列表刷新帮助类
 */
public final class ListRefreshHelper {

	/**
	 * Chooses the cast in updateData. Values 1 to 17 each have a case, and 3 means a cursor-backed
	 * adapter. Any other value only updates the footer state.
	 */
	byte adapterType;
	com.handmark.pulltorefresh.library.PullToRefreshListView listView;
	BaseAdapter adapter;
	ListActionCallback pageListener;
	public View footerView;
	private ProgressBar footerProgress;
	private TextView footerText;
	Context context;
	LayoutInflater inflater;
	/**
	 * Set by loadNextPage and cleared only by setHasMore. A page request must therefore be
	 * answered through updateData, refreshData or setHasMore before another one can start.
	 */
	boolean loadingMore;
	boolean hasMore;
	/**
	 * Read by LoadMoreListener and by setHasMore. When true, reaching the last row loads the next
	 * page and the footer shows its loading text. When false, the footer shows see-more and waits
	 * for a tap.
	 */
	boolean autoLoad = true;
	// 下拉刷新提示声音
	int refreshSoundId;
	SoundPool soundPool;

	public ListRefreshHelper(byte adapterType, com.handmark.pulltorefresh.library.PullToRefreshListView listView,
			BaseAdapter adapter, ListActionCallback pageListener) {
		this.adapterType = adapterType;
		this.listView = listView;

		// The same raw sound is registered for both the pull state and the release-to-refresh
		// state.
		SoundPullEventListener<ListView> loadingLayout = new SoundPullEventListener<ListView>(this.listView.getContext());
		loadingLayout.addSoundEvent(State.PULL_TO_REFRESH, R.raw.shuaxin);
		loadingLayout.addSoundEvent(State.RELEASE_TO_REFRESH, R.raw.shuaxin);
		this.listView.setOnPullEventListener(loadingLayout);

		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		refreshSoundId = soundPool.load(this.listView.getContext(), R.raw.shuaxin, 1);

		this.adapter = adapter;
		this.pageListener = pageListener;

		context = listView.getContext();
		inflater = LayoutInflater.from(context);
		// Inflated without a parent and not attached here. setHasMore(true) or showQueryRangeLimit
		// adds it to the list later.
		footerView = LayoutInflater.from(context).inflate(R.layout.foot_loading,
				null);
		footerProgress = (ProgressBar) footerView
				.findViewById(R.id.foot_progress);
		footerText = (TextView) footerView.findViewById(R.id.foot_text);

		footerView.setOnClickListener(new FooterClickListener(this));

		this.listView.setOnRefreshListener(new PullRefreshDateListener(this));

		this.listView.setOnLastItemVisibleListener(new LoadMoreListener(this));

		this.listView.getRefreshableView().setAdapter(this.adapter);
		this.listView.getRefreshableView()
				.setOnItemClickListener(new PageItemClickHandler(this));
	}

	public final void completeRefresh() {
		if (listView != null) {
			listView.onRefreshComplete();
		}
	}

	@SuppressWarnings("unchecked")
	public final void updateData(boolean hasMore, Object data) {
		switch (adapterType) {
		case 1:
			((PKLotteryRankAdapter) adapter).setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;
		case 2:
			((PKBetRecordAdapter) adapter).setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;
		case 3:
			TweetListAdapter tweetAdapter = (TweetListAdapter) adapter;
			if (data != null) {
				tweetAdapter.changeCursor((Cursor) data);
				tweetAdapter.getCursor().requery();
			}
			break;

		case 4:
			((PredictionListAdapter) adapter)
					.setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;

		case 5:
			((KaijiangListAdapter) adapter)
					.setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;

		case 6:
			((MatchAdapter) adapter).setMatches((Vector) data);
			adapter.notifyDataSetChanged();
			break;

		case 7:
			((TimelineAdapter) adapter).setList((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;
		case 8:
			((TaHemaiAdapter) adapter).setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;
		case 9:
			((HemaiRecordAdapter) adapter)
					.setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;
		case 10:
			((BuyTogetherAdapter) adapter).setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;
		case 11:
			((HotStarAdapter) adapter).setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;
		case 12:
			((TweetNewsListAdapter) adapter).newsItems = (ArrayList) data;
			adapter.notifyDataSetChanged();
			break;
		case 13:
			((CashInfoAdapter) adapter).setItems((List) data);
			adapter.notifyDataSetChanged();
			break;
		case 14:
			adapter.notifyDataSetChanged();
			break;
		case 15:
			((BetRecordAdapter) adapter).setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;
		case 16:
			adapter.notifyDataSetChanged();
			break;
		case 17:
			((TweetNewsYuceAdapter) adapter)
					.setItems((ArrayList) data);
			adapter.notifyDataSetChanged();
			break;
		}

		// Runs for every adapter type, unknown ones included, so loadingMore is reset whenever
		// data arrives.
		setHasMore(hasMore);
	}

	@SuppressWarnings("unchecked")
	public final void refreshData(boolean hasMore) {
		switch (adapterType) {
		case 3:
			TweetListAdapter tweetAdapter = (TweetListAdapter) adapter;
			tweetAdapter.getCursor().requery();
			break;
		}

		setHasMore(hasMore);
	}

	public final void showQueryRangeLimit() {
		// footerView is attached only when the list reports exactly one footer. At any other
		// count, just the visibility and texts change, with the spinner hidden.
		if (listView.getRefreshableView().getFooterViewsCount() == 1) {
			listView.getRefreshableView().addFooterView(footerView);
		}

		footerView.setVisibility(View.VISIBLE);
		footerProgress.setVisibility(View.GONE);
		footerText.setText("只能查询近3个月的相关记录！");
	}

	/**
	 * Clears loadingMore in both branches, so this is the call that ends a page load. With more
	 * pages, the footer is shown and drawn as loading when autoLoad is on, or as see-more
	 * otherwise. Without more pages, footerView is removed whenever any footer is counted.
	 */
	public final void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		this.loadingMore = false;
		if (hasMore) {
			if (listView.getRefreshableView().getFooterViewsCount() == 1) {
				listView.getRefreshableView().addFooterView(footerView);
			}
			footerView.setVisibility(View.VISIBLE);

			updateFooter(this.autoLoad);
		} else {
			if (!hasMore && listView.getRefreshableView().getFooterViewsCount() > 0) {
				listView.getRefreshableView().removeFooterView(footerView);
			}
		}
	}

	/**
	 * Drops calls while a load is pending, and also when the list reports no footer at all. It
	 * sets loadingMore before asking for the page, so a second trigger in between is ignored.
	 */
	public final void loadNextPage() {
		if (!loadingMore) {
			if (listView.getRefreshableView().getFooterViewsCount() > 0) {
				this.loadingMore = true;

				updateFooter(true);

				if (pageListener != null) {
					// onClose is the callback this helper uses to request the next page.
					pageListener.onClose();
				}
			}
		}
	}

	/**
	 * An empty adapter hides the footer and its dividers, whatever onLoading says. Otherwise
	 * onLoading picks the spinner with the acquiring-data text, or no spinner with see-more.
	 * Example: getCount 0 gives GONE; getCount 20 with onLoading false gives the see-more prompt.
	 */
	public final void updateFooter(boolean onLoading) {
		if (footerView != null) {
			// 没有可用数据则隐藏footProgressView
			if (adapter != null && adapter.getCount() == 0) {
				footerView.setVisibility(View.GONE);
				listView.getRefreshableView().setFooterDividersEnabled(false);
			} else {
				footerView.setVisibility(View.VISIBLE);
				listView.getRefreshableView().setFooterDividersEnabled(true);

				if (onLoading) {
					footerProgress.setVisibility(View.VISIBLE);
					footerText.setText(R.string.acquiring_data_in_progress);
				} else {
					footerProgress.setVisibility(View.GONE);
					footerText.setText(R.string.see_more);
				}
			}
		}
	}

	public final com.handmark.pulltorefresh.library.PullToRefreshListView getListView() {
		return listView;
	}

	/**
	 * Only stores the flag. It takes effect at the next last-row event and the next
	 * setHasMore(true); the footer already on screen is not redrawn.
	 */
	public final void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;
	}

	public final BaseAdapter getAdapter() {
		return adapter;
	}
}
