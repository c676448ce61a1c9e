/*
 * Wraps a list adapter and adds per-row content that a toggle view opens and closes. getView finds
 * the toggle and content views through the two abstract methods and caches each row's content
 * height. It then sets visibility and bottom margin from expandedPositions. ExpandClickListener
 * updates expandedPositions, expandedPosition and expandableView and calls animateExpansion, which
 * keeps one row tracked as the open one. SavedState carries the open position and the set of open
 * rows through a Parcel.
 */
package com.zentarex.widget.slideexpandablelistview;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.zentarex.transaction.EventCallback;

import java.util.BitSet;

/* 可展开列表Adapter。不耦合具体的View控件，需要地方实现具体的view的找出方法。本方法不执行展开时下面动画的展现 */
public abstract class AbstractSlideExpandableListAdapter extends WrapperListAdapterBase
{
	/**
	 * 记录展开时的状态
	 */
	public static class SavedState extends View.BaseSavedState
	{
		/**
		 * 从Parcel恢复展开记录状态
		 */
		private SavedState(Parcel source)
		{
			super(source);
			if (source != null)
			{
				this.expandedPosition = source.readInt();// 展开项位置
				// The read order matches writeToParcel: position, then a count, then that many set
				// bit indexes.
				int cardinality = source.readInt();
				BitSet bits = new BitSet();
				for (int i = 0; i < cardinality; i++)
				{
					bits.set(source.readInt());
				}
				this.expandedPositions = bits;
			}
		}
		
		public BitSet	expandedPositions	= null;		// 展开项集合
		public int		expandedPosition	= -1;		// 展开项位置
		
		private SavedState(Parcel source, byte flag)
		{
			this(source);
		}
		
		/**
		 * 序列化创建类
		 */
		static final class SavedStateCreator implements Parcelable.Creator<SavedState>
		{
			@Override
			public final SavedState createFromParcel(Parcel source)
			{
				return new SavedState(source, (byte) 0);
			}
			
			
			@Override
			public final SavedState[] newArray(int size)
			{
				return new SavedState[size];
			}
			
		}
		
		/**
		 * 序列化创建统一入口
		 */
		public static final Parcelable.Creator<SavedState>	CREATOR	= new SavedStateCreator();
		
		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeInt(this.expandedPosition);// 展开项位置
			try
			{
				// For example, bits {2, 5} write the count 2 and then 2 and 5, which the Parcel
				// constructor reads back in that order.
				dest.writeInt(this.expandedPositions.cardinality());
				int index = -1;
				while (true)
				{
					// The index is incremented before each search so the last found bit is
					// skipped; starting from -1, the first search begins at 0.
					index++;
					index = this.expandedPositions.nextSetBit(index);
					if (index == -1)
					{
						break;
					}
					else
					{
						dest.writeInt(index);
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 动画形份持续时间(毫秒)
	 */
	private int										animationDuration		= 330;
	
	/**
	 * 展开项集合
	 */
	BitSet											expandedPositions		= new BitSet();
	
	/**
	 * 展开项视图
	 */
	View											expandableView			= null;
	
	/**
	 * 展开项位置
	 */
	int												expandedPosition		= -1;
	
	/**
	 * Measured content height per list position, with -1 meaning no entry yet.
	 */
	private final SparseIntArray					heightCache				= new SparseIntArray(10);
	
	
	public AbstractSlideExpandableListAdapter(ListAdapter wrapped, EventCallback callback)
	{
		super(wrapped, callback);
	}
	
	/**
	 * 展开/合并动作
	 * 
	 * @param v
	 *            要显示或隐藏的view
	 * @param mode
	 *            0：展开，1：合并
	 */
	final void animateExpansion(View v, int mode)
	{
		ExpandCollapseAnimation expandAni = new ExpandCollapseAnimation(v, mode);
		expandAni.setDuration(animationDuration);
		v.startAnimation(expandAni);
		
		expandAni.setAnimationListener(new ExpansionAnimationListener(this));
	}
	
	
	/**
	 * 获取展开/合并按钮view
	 * 
	 * @param parentView
	 *            listview中的view
	 * @return 展开/合并按钮view
	 */
	public abstract View getToggleView(View parentView);
	
	
	/**
	 * 合并展开项
	 * 
	 * @return 是否有项合并
	 */
	public final boolean collapseExpanded()
	{
		// Returns true only when a row was tracked as open. If that row's view is no longer
		// tracked, only the state is reset, without animation.
		boolean itemChanged = (this.expandedPosition != -1);
		if (itemChanged)
		{
			// 设置正在展开的item合并
			if (this.expandableView != null)
			{
				animateExpansion(this.expandableView, 1);
			}
			this.expandedPositions.set(this.expandedPosition, false);
			this.expandedPosition = -1;
		}
		return itemChanged;
	}
	
	
	/**
	 * 获取展开内容区view
	 * 
	 * @param parentView
	 *            listview中的view
	 * @return 展开内容区view
	 */
	public abstract View getExpandableView(View parentView);
	
	/**
	 * 获取listview中的子view
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		convertView = wrappedAdapter.getView(position, convertView, parent);
		View toggleView = getToggleView(convertView);
		View expandableView = getExpandableView(convertView);
		
		// 先测量，以便取得展开内容区的高度
		expandableView.measure(convertView.getWidth(), convertView.getHeight());
		// Row views are recycled, so a view tracked as open but now bound to another position is
		// dropped, and the open position's view is tracked afresh.
		if (expandableView == this.expandableView && position != this.expandedPosition)
		{
			this.expandableView = null;
		}
		if (position == this.expandedPosition)
		{
			this.expandableView = expandableView;
		}
		
		// Height is cached only the first time a position is seen; for example, 80 px for row 3
		// stays even if its content later changes.
		if (this.heightCache.get(position, -1) == -1)
		{
			// take height for later calculations
			this.heightCache.put(position, expandableView.getMeasuredHeight());
		}
		
		LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) expandableView
		.getLayoutParams();
		if (this.expandedPositions.get(position))
		{
			expandableView.setVisibility(View.VISIBLE);
			params.bottomMargin = 0;
		}
		else
		{
			expandableView.setVisibility(View.GONE);
			// A closed row gets minus its height as bottom margin, for example -80 for an 80 px
			// row, the same start the expand animation sets.
			params.bottomMargin = 0 - this.heightCache.get(position);
		}
		
		// set click listener
		toggleView.setOnClickListener(new ExpandClickListener(this, toggleView, expandableView,
		position));
		return convertView;
	}
	
	
}
