/*
 * Manages a match list backed either by one MatchAdapter or by a sectioned CompositeAdapter, with
 * a paging footer. MatchItemClickHandler turns footer taps into listener.onPageLoaded and row taps
 * into listener.onItemClick, and RefreshForwarder relays pulls to listener.onRefresh. Page results
 * return through setPageItems; setLoading redraws the footer and, when passed false, clears the
 * flag that blocks repeat footer taps. The two four-argument methods insert changed matches into
 * the existing vectors in place.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.model.MatchInfo2;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

import java.util.Vector;

/**
 * 比分直播数据列表帮助类
 */
public final class MatchListHelper {

	private View rootView;
	PullToRefreshListView listView;
	/**
	 * Either adapter may be set. getItem and getItems read itemAdapter first, and setLoading hides
	 * the footer if any set adapter is empty.
	 */
	MatchAdapter itemAdapter;
	private CompositeAdapter sectionAdapter;
	public View footerView;
	private ProgressBar footerProgress;
	private TextView footerText;
	private Context context;
	MatchListListener listener;
	/**
	 * Set true by a footer tap; only setLoading changes it back.
	 */
	boolean loading;

	private AdapterView.OnItemClickListener itemClickListener = new MatchItemClickHandler(this);

	/**
	 * The adapter passed in is shown by the list but stored in neither field, so getItem and
	 * getItems return null until setItemAdapter or setSectionAdapter is called.
	 */
	public MatchListHelper(Context context, View rootView, ListAdapter adapter) {
		this.context = context;
		this.rootView = rootView;

		footerView = LayoutInflater.from(this.context).inflate(R.layout.foot_loading, null);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.foot_progress);
		footerText = (TextView) footerView.findViewById(R.id.foot_text);

		listView = (PullToRefreshListView) rootView
				.findViewById(R.id.listview_lotteryType_matchList);

		// The footer is attached at once but hidden; setItemAdapter makes it visible when its
		// adapter has items.
		listView.addFooterView(footerView);

		footerView.setVisibility(View.GONE);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		listView.setOnRefreshListener(new RefreshForwarder(this));
	}

	/**
	 * From the item adapter, the cast is made without a check. From the section adapter, a
	 * position holding anything other than a MatchInfo2 gives null, as does having neither
	 * adapter.
	 */
	public final MatchInfo2 getItem(int position) {
		FileLogger.logDebug("MatchList", "position:" + position);

		MatchInfo2 matchInfo2 = null;

		if (itemAdapter != null) {
			matchInfo2 = (MatchInfo2) itemAdapter.getItem(position);
		} else if (sectionAdapter != null) {
			Object o = sectionAdapter.getItem(position);
			if (o instanceof MatchInfo2) {
				matchInfo2 = (MatchInfo2) sectionAdapter.getItem(position);
			}
		}

		return matchInfo2;
	}

	public final View getRootView() {
		return rootView;
	}

	public final MatchAdapter getItemAdapter() {
		return itemAdapter;
	}

	public final PullToRefreshListView getListView() {
		return listView;
	}

	public final void addFooter() {
		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(footerView);
		}
	}

	public final void setRefreshing(boolean refreshing) {
		if (refreshing) {
			FileLogger.logDebug("PullToRefreshListView", "onRefreshPrepare");
			// prepare the list for refreshing
			listView.state = 4;
			listView.refreshHeaderState();
		} else {
			listView.completeRefresh();
		}
	}

	public final void setHeaderVisible(boolean visible) {
		if (visible) {
			if (listView.getHeaderViewsCount() == 0) {
				listView.addHeader();
			}
		} else {
			if (listView.getHeaderViewsCount() != 0) {
				listView.removeHeader();
			}
		}
	}

	/**
	 * Adds only when no footer is counted and removes only when at least one is, so repeated calls
	 * with the same value never stack footers.
	 */
	public final void setFooterVisible(boolean visible) {
		FileLogger.logDebug("MatchList", "FooterViewsCount:" + listView.getFooterViewsCount());

		if (visible && listView.getFooterViewsCount() == 0) {
			if (listView != null) {
				listView.addFooterView(footerView);
			}
		} else if (!visible && listView.getFooterViewsCount() > 0) {
			FileLogger.logDebug("MatchList", "footerViewsCount:" + listView.getFooterViewsCount());

			if (listView != null) {
				listView.removeFooterView(footerView);
			}
		}
	}

	public final CompositeAdapter getSectionAdapter() {
		return sectionAdapter;
	}

	/**
	 * Changes what the list shows but leaves itemAdapter as it was, so getItem and getItems still
	 * read the item adapter if one was set.
	 */
	public final void setSectionAdapter(CompositeAdapter sectionAdapter) {
		this.sectionAdapter = sectionAdapter;

		if (listView != null) {
			listView.setAdapter(this.sectionAdapter);
		}
	}

	/**
	 * The adapter must be non-null, since getCount runs before any check. This is the only place
	 * the footer is made visible without setLoading. A no-op MatchListListener is attached to the
	 * adapter.
	 */
	public final void setItemAdapter(MatchAdapter itemAdapter) {
		this.itemAdapter = itemAdapter;

		if (this.itemAdapter.getCount() > 0) {
			footerView.setVisibility(View.VISIBLE);
		}

		if (listView != null) {
			listView.setAdapter(itemAdapter);
		}

		itemAdapter.setMatchListListener(new EmptyMatchListListener(this));
	}

	public final Vector<MatchInfo2> getItems() {
		if (itemAdapter != null) {
			return itemAdapter.getMatches();
		} else {
			return null;
		}
	}

	/**
	 * Drops everything from index (pageNum-1)*20 onward before appending, so reloading a page
	 * replaces it rather than duplicating it. Example: with 45 items and pageNum 2, start is 20,
	 * items 20 to 44 go, and the new page follows the first 20. itemAdapter must be non-null,
	 * since it is read before the check.
	 */
	public final void setPageItems(Vector<MatchInfo2> items, int pageNum) {
		Vector<MatchInfo2> lastItems = itemAdapter.getMatches();
		int currentCount = lastItems.size();
		FileLogger.logDebug("MatchList", "currentCount:" + currentCount);
		if (currentCount > (pageNum - 1) * 20) {// 如果已经用一页请求过
			int start = (pageNum - 1) * 20;
			// Removing from the end down keeps the lower indices valid while elements are deleted.
			for (int i = currentCount - 1; i >= start; i--) {
				lastItems.removeElementAt(i);
			}
		}
		if (itemAdapter != null) {
			if (items != null) {
				for (int i = 0; i < items.size(); i++) {
					itemAdapter.getMatches().add(items.elementAt(i));
				}
			}
			itemAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * The footer and its dividers are hidden when any adapter that is set is empty, even if the
	 * other has items. Otherwise isLoading picks the spinner text or the see-more prompt.
	 */
	public final void setLoading(boolean isLoading) {
		loading = isLoading;

		if (footerView != null) {
			// 没有可用数据则隐藏footProgressView
			if ((itemAdapter != null && itemAdapter.getCount() == 0)
					|| (sectionAdapter != null && sectionAdapter.getCount() == 0)) {
				footerView.setVisibility(View.GONE);
				listView.setFooterDividersEnabled(false);
			} else {
				footerView.setVisibility(View.VISIBLE);
				listView.setFooterDividersEnabled(true);
				
				if (isLoading) {
					footerProgress.setVisibility(View.VISIBLE);
					footerText.setText(R.string.acquiring_data_in_progress);
				} else {
					footerProgress.setVisibility(View.GONE);
					footerText.setText(R.string.see_more);
				}
			}
		}
	}

	/**
	 * Inserting each element at one fixed index reverses each group: matchs_changed [a, b] becomes
	 * [b, a] at the top. endMatchs go at insertIndex minus their count, e.g. 10 - 3 = 7.
	 * noStartMatchs_changed go at insertIndex, which is used as given, without adjusting for the
	 * rows already inserted above it.
	 */
	public final void setItemAdapter(Vector<MatchInfo2> matchs_changed, Vector<MatchInfo2> endMatchs,
			Vector<MatchInfo2> noStartMatchs_changed, int insertIndex) {
		if (itemAdapter != null) {
			if (matchs_changed != null) {
				for (int i = 0; i < matchs_changed.size(); i++) {
					itemAdapter.getMatches().insertElementAt(matchs_changed.elementAt(i), 0);
				}
			}
			if (endMatchs != null) {
				int endIndex = insertIndex - endMatchs.size();
				FileLogger.logDebug("MatchList", "endMatchs insertIndex:" + endIndex);
				for (int i = 0; i < endMatchs.size(); i++) {
					itemAdapter.getMatches().insertElementAt(endMatchs.elementAt(i), endIndex);
				}
			}
			if (noStartMatchs_changed != null) {
				FileLogger.logDebug("MatchList", "noStartMatchs_changed insertIndex:" + insertIndex);
				for (int i = 0; i < noStartMatchs_changed.size(); i++) {
					itemAdapter.getMatches().insertElementAt(noStartMatchs_changed.elementAt(i), insertIndex);
				}
			}
			itemAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Acts only on the section keyed by matchDate. When that section exists, matchs_changed must
	 * be non-null and goes onto its top in reverse order. Element i of endMatchs is inserted at
	 * insertIndex-1-i; for example, with insertIndex 5 the first goes to 4 and the second to 3.
	 */
	public final void setSectionAdapter(Vector<MatchInfo2> matchs_changed, Vector<MatchInfo2> endMatchs,
			int insertIndex, String matchDate) {
		if (sectionAdapter != null) {
			MatchAdapter tempAdapter = (MatchAdapter) sectionAdapter.getSectionAdapter(matchDate);
			if (tempAdapter != null) {
				for (int i = 0; i < matchs_changed.size(); i++) {
					tempAdapter.getMatches().insertElementAt(matchs_changed.elementAt(i), 0);
				}
				if (endMatchs != null) {
					int endIndex = insertIndex - 1;
					for (int i = 0; i < endMatchs.size(); i++) {
						tempAdapter.getMatches().insertElementAt(endMatchs.elementAt(i), endIndex - i);
					}
				}
			}
			// A section left with no matches is removed from the composite adapter before it is
			// notified.
			if (tempAdapter != null && tempAdapter.getMatches().size() == 0) {
				sectionAdapter.removeSection(matchDate);
			}
			sectionAdapter.notifyDataSetChanged();
		}
	}

	public final void setListener(MatchListListener l) {
		listener = l;
	}

	/**
	 * Returns null both when no section adapter is set and when no section has that name.
	 */
	public final MatchAdapter getSection(String sectionName) {
		if (sectionAdapter != null) {
			MatchAdapter temp = (MatchAdapter) sectionAdapter.getSectionAdapter(sectionName);
			if (temp != null) {
				return temp;
			}
		}
		return null;
	}

	public final Vector<MatchInfo2> getSectionItems(String sectionName) {
		if (sectionAdapter != null) {
			MatchAdapter temp = (MatchAdapter) sectionAdapter.getSectionAdapter(sectionName);
			if (temp != null) {
				return temp.getMatches();
			}
		}
		return null;
	}

}
