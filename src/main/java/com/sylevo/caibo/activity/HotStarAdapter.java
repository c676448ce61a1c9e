/*
 * Turns a list of HotStarItem records into rows with a portrait, nickname, award amount and up to
 * six level badges. Each row is inflated once from hotstar_layout_item; a HotStarViewHolder kept
 * in the view's tag lets later binds skip the view lookups. setItems swaps the list without
 * notifying the view, so the list shows the new data only after notifyDataSetChanged or a
 * relayout.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.model.HotStarItem;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

import java.util.ArrayList;

/**
 * 热门达人列表
 * 
 *
 */
public final class HotStarAdapter extends BaseAdapter {

	// 上下文对象
	Context context;
	/**
	 * Created once from the context and reused for every row inflation.
	 */
	LayoutInflater inflater;
	/**
	 * Shared with the caller by reference; count, lookup and binding all read it directly.
	 */
	ArrayList<HotStarItem> items;

	public HotStarAdapter(Context context, ArrayList<HotStarItem> items) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	/**
	 * Replaces only the list reference; no change notification is sent from here.
	 */
	public final void setItems(ArrayList<HotStarItem> items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the row id, so ids shift when items are inserted or reordered.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) 
	{

		if (items == null) {
			convertView = null;

		} else {
			HotStarItem history = items.get(position);
			HotStarViewHolder holder;

			// A fresh row gets all of its child views looked up once. Recycled rows then take them
			// from the tag instead of calling findViewById again.
			if (convertView == null) {
				// 加载布局
				holder = new HotStarViewHolder();
				// 创建holder
				convertView = inflater.inflate(R.layout.hotstar_layout_item, null);

				holder.awardText = (TextView) convertView.findViewById(R.id.hotstar_item_awardmoney);
				holder.portrait = (ImageView) convertView.findViewById(R.id.hotstar_item_image);
				holder.level1Icon = (ImageView) convertView.findViewById(R.id.hotstar_item_level1);
				holder.level2Icon = (ImageView) convertView.findViewById(R.id.hotstar_item_level2);
				holder.level3Icon = (ImageView) convertView.findViewById(R.id.hotstar_item_level3);
				holder.level4Icon = (ImageView) convertView.findViewById(R.id.hotstar_item_level4);
				holder.level5Icon = (ImageView) convertView.findViewById(R.id.hotstar_item_level5);
				holder.level6Icon = (ImageView) convertView.findViewById(R.id.hotstar_item_level6);

				holder.nameText = (TextView) convertView.findViewById(R.id.hotstar_item_name);
				holder.level1Text = (TextView) convertView.findViewById(R.id.level1);
				holder.level2Text = (TextView) convertView.findViewById(R.id.level2);
				holder.level3Text = (TextView) convertView.findViewById(R.id.level3);
				holder.level4Text = (TextView) convertView.findViewById(R.id.level4);
				holder.level5Text = (TextView) convertView.findViewById(R.id.level5);
				holder.level6Text = (TextView) convertView.findViewById(R.id.level6);

                // Each level's icon and text sit inside its own frame, and the frame's visibility
                // shows or hides the whole badge.
                holder.level1Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel1) ;
                holder.level2Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel2) ;
                holder.level3Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel3) ;
                holder.level4Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel4) ;
                holder.level5Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel5) ;
                holder.level6Frame = (FrameLayout)convertView.findViewById(R.id.frameLayoutlevel6) ;


				// 存入tag
				convertView.setTag(holder);
			} else {
				// 取出holder
				holder = (HotStarViewHolder) convertView.getTag();
			}
			
			// Rows are recycled, so every level is set on each bind, in both the shown and hidden
			// branches. Otherwise a badge from an earlier item could linger.
			String level1 = history.level1;
			String level2 = history.level2;
			String level3 = history.level3; 
			String level4 = history.level4;
			String level5 = history.level5;
			String level6 = history.level6;
			
			// A level is shown only when its string is non-null and not exactly "0". For example,
			// "3" shows the badge with text 3, while null or "0" hides the frame. The icon is only
			// ever made visible here, so hiding depends on the frame.
			if(level1 != null && !level1.equals("0")){
				holder.level1Icon.setVisibility(View.VISIBLE);
				holder.level1Text.setText(level1);
                holder.level1Frame.setVisibility(View.VISIBLE);
			}
            else{
                holder.level1Frame.setVisibility(View.GONE);
            }
			
			// Levels 2 to 6 repeat the same rule on their own fields, so a change to the rule has
			// to be made in all six blocks.
			if(level2 != null && !level2.equals("0")){
				holder.level2Icon.setVisibility(View.VISIBLE);
				holder.level2Text.setText(level2);
                holder.level2Frame.setVisibility(View.VISIBLE);
			}
            else{
                holder.level2Frame.setVisibility(View.GONE);
            }
			
			if(level3 != null && !level3.equals("0")){
				holder.level3Icon.setVisibility(View.VISIBLE);
				holder.level3Text.setText(level3);
                holder.level3Frame.setVisibility(View.VISIBLE);
			} 
            else{
                holder.level3Frame.setVisibility(View.GONE);
            }
			
			if(level4 != null && !level4.equals("0")){
				holder.level4Icon.setVisibility(View.VISIBLE);
				holder.level4Text.setText(level4);
                holder.level4Frame.setVisibility(View.VISIBLE);
			}
            else{
                holder.level4Frame.setVisibility(View.GONE);
            }
			
			if(level5 != null && !level5.equals("0")){
				holder.level5Icon.setVisibility(View.VISIBLE);
				holder.level5Text.setText(level5);
                holder.level5Frame.setVisibility(View.VISIBLE);
			}
            else{
                holder.level5Frame.setVisibility(View.GONE);
            }
			
			if(level6 != null && !level6.equals("0")){
				holder.level6Icon.setVisibility(View.VISIBLE);
				holder.level6Text.setText(level6);
                holder.level6Frame.setVisibility(View.VISIBLE);
			}
            else{
                holder.level6Frame.setVisibility(View.GONE);
            }
			
			// awardMoney and nickName go straight into their text views. The portrait is loaded
			// from midImage with default_portrait as the drawable argument.
			holder.awardText.setText(history.awardMoney);
			AppStorage.loadImage(context, history.midImage, holder.portrait, R.drawable.default_portrait);

			holder.nameText.setText(history.nickName);
		
		}

		return convertView;
	}
	
	
	
}
