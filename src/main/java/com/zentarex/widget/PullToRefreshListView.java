/*
 * Turns a drag down from the top of the list into a refresh. ACTION_DOWN records where the finger
 * went down only if the first row is showing. Moves then switch the state between pull and release
 * around the header height, and a lift in the release state calls onRefresh, which tells the
 * listener. state is shared by the touch code and the public methods and picks the header text
 * through refreshHeaderState. Callers end a refresh with completeRefresh, and until then touches
 * are not tracked.
 */
package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新列表（比分直播用）：列表在顶部时下拉过头部高度后松手即刷新，点击头部也刷新。
 * state: 1 点击刷新, 2 下拉刷新, 3 松开刷新, 4 刷新中。
 */
public class PullToRefreshListView extends ListView {

	static final int TAP_TO_REFRESH = 1;
	static final int PULL_TO_REFRESH = 2;
	static final int RELEASE_TO_REFRESH = 3;
	static final int REFRESHING = 4;

	int state = TAP_TO_REFRESH;
	private final TextView headerView;
	private ActionListener refreshListener;
	private float downY = -1;
	private final int headerHeight;

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The header is 50dp in pixels, for example 100 on a density-2 screen, and a pull counts
		// only once it goes further than this.
		headerHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setMinHeight(headerHeight);
		headerView.setOnClickListener(new FooterClickListener2(this, (byte) 0));
		addHeader();
		refreshHeaderState();
	}

	public final void setOnRefreshListener(ActionListener listener) {
		refreshListener = listener;
	}

	public final void addHeader() {
		addHeaderView(headerView);
	}

	public final void removeHeader() {
		removeHeaderView(headerView);
	}

	/** Shows the header text for the current state. */
	public final void refreshHeaderState() {
		switch (state) {
		case PULL_TO_REFRESH:
			headerView.setText("下拉可以刷新");
			break;
		case RELEASE_TO_REFRESH:
			headerView.setText("松开即可刷新");
			break;
		case REFRESHING:
			headerView.setText("正在刷新...");
			break;
		default:
			headerView.setText("点击刷新");
			break;
		}
	}

	/** Shows the refreshing state and tells the listener. */
	public final void onRefresh() {
		// The state is set before the listener runs, so a listener that calls completeRefresh at
		// once leaves the list in tap-to-refresh.
		state = REFRESHING;
		refreshHeaderState();
		if (refreshListener != null) {
			refreshListener.onAction();
		}
	}

	public final void completeRefresh() {
		state = TAP_TO_REFRESH;
		refreshHeaderState();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (state != REFRESHING) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// -1 marks a gesture that began away from the top, so its moves never change the
				// state.
				downY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				if (downY >= 0 && getFirstVisiblePosition() == 0) {
					// Example at density 2: down at y 40, move to y 160 gives 120 > 100, so
					// release; back to y 120 gives 80, so pull again. The text is reset only when
					// the state really changes.
					int next = event.getY() - downY > headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					if (next != state) {
						state = next;
						refreshHeaderState();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Only a lift in the release state refreshes. A cancel, or a lift before passing
				// the header height, goes back to tap-to-refresh.
				if (state == RELEASE_TO_REFRESH && event.getAction() == MotionEvent.ACTION_UP) {
					onRefresh();
				} else if (state == PULL_TO_REFRESH || state == RELEASE_TO_REFRESH) {
					completeRefresh();
				}
				downY = -1;
				break;
			}
		}
		// Always handed on, so the list keeps scrolling normally during a pull.
		return super.onTouchEvent(event);
	}
}
