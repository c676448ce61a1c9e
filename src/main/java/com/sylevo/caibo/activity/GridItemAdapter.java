/*
 * Adapter for a grid of selectable number balls backed by BonusOption items, plus one trailing
 * position past the items, or two in rowMode 8, used as a footer cell. getView takes one of two
 * paths. gameType 28, 29 or 30 binds a cell of three TextViews. Every other value binds a
 * ToggleButton ball whose checked state, colours, background and miss count (firstText) come from
 * the item. Taps reach itemClickListener, which gets the BonusOption as the view tag. The footer
 * container gets DelayedClickListener and GridFooterTouchListener, and the view last bound to the
 * footer position is kept in footerView for the footer animations.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.DropdownPopup;

import java.util.ArrayList;

/**
	 * # ------------------选号区域相关的类-----------------
	 * 选号小球Adapter类
	 */
	final class GridItemAdapter extends BaseAdapter {

		/**
		 * Stores the collaborators only. gameType stays 0 and missionMode -1, so getView takes the
		 * ball path, and the miss counts depend only on the preference.
		 */
		public GridItemAdapter(final Context context, final ArrayList<BonusOption> items,
				final int ballMode, final View.OnClickListener itemClickListener,
				final View.OnClickListener secondaryClickListener) {
			super();
			this.inflater = LayoutInflater.from(context);
			this.context = context;
			this.itemClickListener = itemClickListener;
			this.ballMode = ballMode;
			this.secondaryClickListener = secondaryClickListener;
			this.touchHelper = new DropdownPopup();
			this.items = items;
		}

		/**
		  * 时时彩专用，gameType参数不使用
		  */
		public GridItemAdapter(final Context context, final ArrayList<BonusOption> items,
				final int ballMode, final View.OnClickListener itemClickListener,
				final View.OnClickListener secondaryClickListener,final byte gameType) {
			super();
			this.inflater = LayoutInflater.from(context);
			this.context = context;
			this.itemClickListener = itemClickListener;
			this.ballMode = ballMode;
			this.secondaryClickListener = secondaryClickListener;
			this.touchHelper = new DropdownPopup();
			// gameType is fixed at 106 whatever is passed. In getView, 106 picks the shishicaiitem
			// layout, relabels positions 0 to 3 and skips the touchHelper listener.
			this.gameType = 106;
			this.items = items;
		}
		
		
		
		public GridItemAdapter(final Context context, final ArrayList<BonusOption> items,
				final int ballMode, final View.OnClickListener itemClickListener,
				final View.OnClickListener secondaryClickListener,final int gameType) {
			super();
			this.inflater = LayoutInflater.from(context);
			this.context = context;
			this.itemClickListener = itemClickListener;
			this.ballMode = ballMode;
			this.secondaryClickListener = secondaryClickListener;
			this.touchHelper = new DropdownPopup();
			// This overload stores its last argument in missionMode, not gameType. missionMode 5,
			// 6 or 7 hides the miss counts in getView.
			this.missionMode = gameType;
			this.items = items;
		}

		/**
		 * -1 unless the int constructor sets it. Only 5, 6 and 7 change anything: they force
		 * firstText hidden.
		 */
		int missionMode = -1;

		/**
		 * With ballMode 1, secondText is shown on position 0 when miss counts are shown.
		 */
		int ballMode = 2;
		/**
		 * With footerMode 0, getView hides the container in every cell except the footer while an
		 * item is checked.
		 */
		int footerMode = 0;
		/**
		 * rowMode 8 adds a second extra position. items.size() becomes a label cell and
		 * items.size() + 1 the footer.
		 */
		int rowMode = 0;
		LayoutInflater inflater;
		View.OnClickListener itemClickListener;
		View.OnClickListener secondaryClickListener;
		View footerView = null;
		Context context;
		int gameType;
		ArrayList<BonusOption> items;
		/**
		 * Item of the last item position bound. Footer positions past the list reuse it, so they
		 * bind with the previous item's data.
		 */
		BonusOption currentItem = null;

		DropdownPopup touchHelper;

		/**
		 * Replaces a null list with an empty one, so getCount and getView can call size() without
		 * a null check.
		 */
		private ArrayList<BonusOption> getItems() {
			if (this.items == null) {
				this.items = new ArrayList<BonusOption>();
			}
			return this.items;
		}

		/**
		 * Number of checked items. The footer container is only revealed when this is above zero.
		 */
		private int countSelected() {
			int value = 0;
			for (int i = 0; i < this.items.size(); i++) {
				if (this.items.get(i).isChecked()) {
					value++;
				}
			}
			return value;
		}

		/**
		 * Example: 10 items give 11 positions, or 12 with rowMode 8. An empty list gives 0, so no
		 * footer is shown either.
		 */
		@Override
		public final int getCount() {
			if (this.getItems().isEmpty()) {
				return 0;
			} else if (this.rowMode == 8) {
				return this.getItems().size() + 2;
			} else {
				return this.getItems().size() + 1;
			}
		}

		/**
		 * Items are not handed out here. Click listeners read the BonusOption from the view tag
		 * instead.
		 */
		@Override
		public final Object getItem(final int position) {
			return null;
		}

		@Override
		public final long getItemId(final int position) {
			return 0;
		}

		@Override
		public final View getView(final int position, final View convertView,
				final ViewGroup parent) {
			// Cell path for gameType 28, 29 and 30. The three texts are children 0 to 2 of
			// kuai3twothree_ll_parent, and valueText is made visible only for 29 and 30.
			if ((this.gameType == 28) || (this.gameType == 30)
					|| (this.gameType == 29)) {
				View view = convertView;
				BetItemHolder holder = null;
				if (view == null) {
					holder = new BetItemHolder(this);
					view = this.inflater.inflate(R.layout.kuai3two_griditem_layout, null);
					holder.layout = (LinearLayout) view
							.findViewById(R.id.kuai3twothree_ll_parent);

					holder.statusText = (TextView) view
							.findViewById(R.id.kuai3two_tv_mission);
					holder.nameText = (TextView) holder.layout.getChildAt(0);
					holder.timeText = (TextView) holder.layout.getChildAt(1);
					holder.valueText = (TextView) holder.layout.getChildAt(2);
					if ((this.gameType == 29) || (this.gameType == 30))
						holder.valueText.setVisibility(View.VISIBLE);
					view.setTag(holder);
				} else {
					holder = (BetItemHolder) view.getTag();
				}
				holder.statusText.setVisibility(View.GONE);
				final BonusOption item = this.getItems().get(position);
				if ((this.gameType == 29) || (this.gameType == 30)) {
					holder.layout.setBackgroundResource(item.isChecked()
							? R.drawable.kuaisan_touzhu_bg_pressed
							: R.drawable.kuaisan_touzhu_bg);
				} else {
					holder.layout.setBackgroundResource(item.isChecked()
							? R.drawable.kuaisan_touzhu_bg_pressed
							: R.drawable.kuaisan_touzhu_bg);
				}
				holder.nameText.setText(item.getLabel());
				holder.timeText.setText(item.getLabel());
				// For 30 the third text shows a fixed "*" instead of the label.
				if (this.gameType == 30) {
					holder.valueText.setText("*");
				} else {
					holder.valueText.setText(item.getLabel());
				}
				holder.nameText.setTextColor(item.isChecked() ? Color.YELLOW : Color.WHITE);
				holder.timeText.setTextColor(item.isChecked() ? Color.YELLOW : Color.WHITE);
				holder.valueText.setTextColor(item.isChecked() ? Color.YELLOW : Color.WHITE);
				// The item is set as the layout's tag so itemClickListener can tell which option
				// was tapped.
				holder.layout.setTag(item);
				holder.layout.setOnClickListener(this.itemClickListener);
				// 选择配置mission info
				final boolean missionMode = SharedPrefsUtil
						.getBooleanWithDefault(this.context, "key_is_showmission", true);
				holder.statusText.setVisibility(missionMode ? View.VISIBLE : View.GONE);
				return view;
			} else {
				// Positions at or past the list size keep the previous currentItem. Position 0 is
				// never such a position, since getCount is 0 when the list is empty.
				if (position < this.getItems().size()) {
					this.currentItem = this.getItems().get(position);
				}
				View view = convertView;
				ChoiceItemHolder holder = null;
				// The layout of a new view depends on the item's group. Groups 0, 2 and 3 use
				// gcssqredgriditem, or shishicaiitem when gameType is 106. Other groups use
				// gcssqbluegriditem, which leaves secondText null. A recycled view keeps whatever
				// layout it was created with.
				if (view == null) {
					holder = new ChoiceItemHolder(this);

					if ((this.currentItem.getGroup() == 0)
							|| (this.currentItem.getGroup() == 2)
							|| (this.currentItem.getGroup() == 3)) {
						// 时时彩
						if (this.gameType == 106) {
							view = this.inflater.inflate(R.layout.shishicaiitem, null);
							holder.firstText = (TextView) view
									.findViewById(R.id.tv_mission_item);
							holder.labelText = (TextView) view.findViewById(R.id.quan);
							if (position == 0) {
								holder.secondText = (TextView) view
										.findViewById(R.id.ssq_yilou);
								holder.secondText.setVisibility(View.VISIBLE);
							} else {
								holder.secondText = (TextView) view
										.findViewById(R.id.ssq_yilou);
								holder.secondText.setVisibility(View.GONE);
							}

						} else {
							view = this.inflater.inflate(R.layout.gcssqredgriditem, null);
							holder.firstText = (TextView) view
									.findViewById(R.id.tv_mission_item);
							holder.labelText = (TextView) view.findViewById(R.id.quan);
							// first items only::
							if ((position == 0) && (this.ballMode == 1)) {
								holder.secondText = (TextView) view
										.findViewById(R.id.ssq_yilou);
								holder.secondText.setVisibility(View.VISIBLE);
							} else {
								holder.secondText = (TextView) view
										.findViewById(R.id.ssq_yilou);
								holder.secondText.setVisibility(View.GONE);
							}

						}
						holder.toggle = (ToggleButton) view
								.findViewById(R.id.tb_ssq_item);
						if ((this.currentItem.getGroup() == 2)
								|| (this.currentItem.getGroup() == 3)) {
							holder.toggle.setTextColor(this.context.getResources()
									.getColor(R.color.titletextcolor));
						} else {
							holder.toggle.setTextColor(this.context.getResources()
									.getColor(R.color.titletextcolor));

						}

						if (this.currentItem.getGroup() == 3) {
							holder.toggle
									.setBackgroundResource(R.drawable.kuaisanredballsel);
						}
					} else {
						view = this.inflater.inflate(R.layout.gcssqbluegriditem, null);
						holder.toggle = (ToggleButton) view
								.findViewById(R.id.tb_ssq_blue_item);
						holder.firstText = (TextView) view
								.findViewById(R.id.tv_mission_item);
						holder.toggle.setTextColor(this.context.getResources()
								.getColor(R.color.titletextcolor));
						holder.labelText = (TextView) view.findViewById(R.id.quan);
					}

					// container, frame and labelText are what later steps toggle to turn a cell
					// into a ball, the label cell or the footer.
					holder.container = (LinearLayout) view.findViewById(R.id.lajitong);
					holder.iconView = (ImageView) view.findViewById(R.id.tong);
					holder.arrowView = (ImageView) view.findViewById(R.id.gai);
					holder.frame = (FrameLayout) view.findViewById(R.id.ssq_frame);
					view.setTag(holder);
				} else {
					holder = (ChoiceItemHolder) view.getTag();
				}
				// The toggle mirrors isChecked, and the item is then written back from the toggle
				// so the two agree.
				holder.toggle.setChecked(this.currentItem.isChecked());
				if (holder.toggle.isChecked()) {
					this.currentItem.setChecked(true);
					holder.toggle.setTextColor(Color.WHITE);
				} else {
					this.currentItem.setChecked(false);
					holder.toggle.setTextColor(this.context.getResources()
							.getColor(R.color.titletextcolor));
				}
				// getTag() 0 gives the bp_ssq_hui background and R.color.hui text, overriding the
				// colours just set. Otherwise types 11, 14 and 16 get blueballsel and every other
				// type redballsel.
				if (this.currentItem.getTag() == 0) {
					holder.toggle.setBackgroundResource(R.drawable.bp_ssq_hui);
					holder.toggle.setTextColor(this.context.getResources()
							.getColor(R.color.hui));
				} else {
					if ((this.currentItem.getType() == 11)
							|| (this.currentItem.getType() == 14)
							|| (this.currentItem.getType() == 16)) {
						holder.toggle.setBackgroundResource(R.drawable.blueballsel);
					} else {
						holder.toggle.setBackgroundResource(R.drawable.redballsel);
					}
					holder.toggle.setChecked(this.currentItem.isChecked());
					if (holder.toggle.isChecked()) {
						this.currentItem.setChecked(true);
						holder.toggle.setTextColor(Color.WHITE);
					} else {
						this.currentItem.setChecked(false);
						holder.toggle.setTextColor(this.context.getResources()
								.getColor(R.color.titletextcolor));
					}
				}
				// With gameType 106, positions 0 to 3 show the fixed labels 大, 小, 单, 双 instead of
				// the item label. Later positions keep the label.
				String n = this.currentItem.getLabel();
				if (this.gameType == 106) {
					switch (position) {
						case 0:
							n = "大";
							break;
						case 1:
							n = "小";
							break;
						case 2:
							n = "单";
							break;
						case 3:
							n = "双";
							break;
					}
				}
				// The same text is set for both states and as the current text, so checking a ball
				// never changes its label.
				holder.toggle.setTextOff(n);
				holder.toggle.setTextOn(n);
				holder.toggle.setText(n);
				holder.toggle.setTag(this.currentItem);
				// Only non-106 grids attach the touchHelper touch listener. Both branches show
				// getSelectedIndex in firstText, as "-" and hidden when it is -1, coloured by the
				// item's colour resource.
				if (this.gameType != 106) {
					holder.toggle.setOnTouchListener(this.touchHelper.touchListener);
					holder.firstText
							.setText(this.currentItem.getSelectedIndex() == -1
									? "-"
									: "" + this.currentItem.getSelectedIndex());
					holder.firstText.setVisibility(this.currentItem.getSelectedIndex() == -1
							? View.GONE
							: View.VISIBLE);
					holder.firstText
							.setTextColor(this.context.getResources().getColor(this.currentItem.getColor()));
				} else {

					holder.firstText
							.setText(this.currentItem.getSelectedIndex() == -1
									? "-"
									: "" + this.currentItem.getSelectedIndex());
					holder.firstText.setVisibility(this.currentItem.getSelectedIndex() == -1
							? View.GONE
							: View.VISIBLE);
					holder.firstText
							.setTextColor(this.context.getResources().getColor(this.currentItem.getColor()));
				}

				holder.toggle.setOnClickListener(this.itemClickListener);
				// 选择配置mission info
				boolean missionMode = SharedPrefsUtil
						.getBooleanWithDefault(this.context, "key_is_showmission", true);
				if ((this.missionMode == 5) || (this.missionMode == 7)
						|| (this.missionMode == 6))
					missionMode = false;
				holder.firstText.setVisibility((!missionMode ? View.GONE
						: View.VISIBLE));
				// secondText appears only at position 0, with ballMode 1 and miss counts on. Blue
				// layouts have no secondText, which is why it is checked for null.
				if ((position == 0) && (this.ballMode == 1) && missionMode
						&& (holder.secondText != null)) {
					// first items only::
					holder.secondText.setVisibility(View.VISIBLE);
				} else {
					if (holder.secondText != null) {
						holder.secondText.setVisibility(View.GONE);
					}
				}
				// Example with 10 items: in rowMode 8, positions 0 to 9 are balls, 10 is handled
				// below as the label cell and 11 is the footer. Otherwise position 10 is the
				// footer.
				if (this.rowMode == 8) {
					if (position < this.getItems().size()) {
						holder.toggle.setVisibility(View.VISIBLE);
						holder.frame.setVisibility(View.VISIBLE);
						holder.container.setVisibility(View.GONE);
					}
					if (position == (this.getItems().size() + 1)) {
						holder.toggle.setVisibility(View.GONE);
						holder.frame.setVisibility(View.GONE);
						holder.container.setVisibility(View.VISIBLE);
						this.footerView = view;
					}
				} else {
					if (position < this.getItems().size()) {
						holder.toggle.setVisibility(View.VISIBLE);
						holder.frame.setVisibility(View.VISIBLE);
						holder.container.setVisibility(View.GONE);
					}
					if (position == this.getItems().size()) {
						holder.toggle.setVisibility(View.GONE);
						holder.frame.setVisibility(View.GONE);
						holder.container.setVisibility(View.VISIBLE);
						this.footerView = view;
					}
				}
				// New listeners are attached to the container on every bind, whether or not the
				// cell is the footer.
				holder.container.setOnClickListener(new DelayedClickListener(this));
				holder.container.setOnTouchListener(new GridFooterTouchListener(this));

				// In rowMode 8, the position just past the items hides everything except
				// labelText, which forwards taps to itemClickListener.
				if ((this.rowMode == 8) && (position == this.getItems().size())) {
					holder.container.setVisibility(View.GONE);
					holder.toggle.setVisibility(View.GONE);
					holder.frame.setVisibility(View.GONE);
					holder.labelText.setVisibility(View.VISIBLE);
					holder.labelText.setOnClickListener(this.itemClickListener);
				} else {
					holder.labelText.setVisibility(View.GONE);
				}
				// The footer container is revealed only while at least one item is checked.
				// Otherwise footerMode 0 hides it, and a nonzero footerMode keeps the visibility
				// set earlier.
				if (this.rowMode == 8) {
					if ((this.countSelected() > 0)
							&& (position == (this.getItems().size() + 1))) {
						view.setVisibility(View.VISIBLE);
						holder.container.setVisibility(View.VISIBLE);
					} else if (this.footerMode == 0) {
						holder.container.setVisibility(View.GONE);
					}
				} else {
					if ((this.countSelected() > 0)
							&& (position == this.getItems().size())) {
						view.setVisibility(View.VISIBLE);
						holder.container.setVisibility(View.VISIBLE);
					} else if (this.footerMode == 0) {
						holder.container.setVisibility(View.GONE);
					}
				}
				return view;
			}
		}

	}
