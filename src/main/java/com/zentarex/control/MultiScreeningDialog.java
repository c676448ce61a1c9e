/*
 * A dialog that shows up to three option groups as grids, each with a title row; taps change
 * checked state through ScreeningItemAdapter. OK copies each item's checked state into its
 * confirmed state, closes the dialog, then passes the groups to the listener under code 0. Every
 * way of closing resets checked state from each item's original value, and a dismiss callback is
 * told whether a type 6 item stayed checked. show sizes each grid from its item count and the
 * screen density, then caps the scroll area's height.
 */
package com.zentarex.control;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.LotteryUtils;

import java.util.ArrayList;

public final class MultiScreeningDialog extends BaseDialog implements View.OnClickListener
{
	private ScrollView scrollView;
	
	/**
	 * Passed to every adapter, which uses it to format labels; the constructor that takes a byte
	 * raises it to 8.
	 */
	int columnCount = 7;
	ArrayList<GridView> gridViews = new ArrayList<GridView>();
	/**
	 * Slots for positions without a group stay null, which is why show checks each slot before
	 * refreshing it.
	 */
	ScreeningItemAdapter[] adapters = new ScreeningItemAdapter[3];
	ArrayList<LinearLayout> containers = new ArrayList<LinearLayout>();
	ArrayList<TextView> labels = new ArrayList<TextView>();
	
	private Button okButton;
	private Button cancelButton;

	TextView titleView;
	private GridView grid1, grid2, grid3;
	private LinearLayout row1, row2, row3;
	private TextView label1, label2, label3;

	String title;
	BetCallback listener;
	EventCallback dismissCallback;

	ArrayList<ScreeningGroup> groups;
	/**
	 * Row height before it is multiplied by density. initViews lowers it to 44 when density is 2
	 * or more and to 43 when density is 1.5 or less.
	 */
	int rowHeight = 45;
	DisplayMetrics metrics;
	float density;

	public MultiScreeningDialog(Context context, ArrayList<ScreeningGroup> groups, String title, BetCallback listener)
	{
		super(context);
		this.groups = groups;
		this.listener = listener;
		this.title = title;
		
		initViews();
		bindTitle();
	}

    public MultiScreeningDialog(Context context, ArrayList<ScreeningGroup> groups, String title, BetCallback listener, EventCallback dismissCallback)
    {
        this(context, groups, title, listener);
        this.dismissCallback = dismissCallback;
    }
    
    /**
     * Sets up the same way as the four-argument constructor but with 8 columns. The byte value is
     * never read, and no dismiss callback is set.
     */
    public MultiScreeningDialog(Context context, ArrayList<ScreeningGroup> groups, String title, BetCallback listener, byte z)
    {
        super(context);
        
        this.groups = groups;
        this.listener = listener;
        this.title = title;
        columnCount = 8;
        
        initViews();
        bindTitle();
    }
    
    private void initViews()
    {
        setCanceledOnTouchOutside(true);
        inflateContent(R.layout.control_game_screening);
        getContentView().setBackgroundResource(R.drawable.yuanjiao_bg_jc);
        setContentView(getContentView());
        
        scrollView = (ScrollView) findViewById(R.id.control_game_screening_scroll);
        
        titleView = (TextView) findViewById(R.id.messageboxtitle);
        
        grid1 = (GridView) findViewById(R.id.game_screen_gridview1);
        grid2 = (GridView) findViewById(R.id.game_screen_gridview2);
        grid3 = (GridView) findViewById(R.id.game_screen_gridview3);
        
        gridViews.add(grid1);
        gridViews.add(grid2);
        gridViews.add(grid3);
        
        row1 = (LinearLayout) findViewById(R.id.control_game_screening_lin1);
        row2 = (LinearLayout) findViewById(R.id.control_game_screening_lin2);
        row3 = (LinearLayout) findViewById(R.id.control_game_screening_lin3);
        
        containers.add(row1);
        containers.add(row2);
        containers.add(row3);
        
        label1 = (TextView) findViewById(R.id.control_game_screening_tv1);
        label2 = (TextView) findViewById(R.id.control_game_screening_tv2);
        label3 = (TextView) findViewById(R.id.control_game_screening_tv3);
        
        labels.add(label1);
        labels.add(label2);
        labels.add(label3);
        
        // Each group gets its own adapter, all sharing the dialog's listener, and is bound by
        // position to the matching grid, container and label.
        for (int i = 0; i < groups.size(); i++)
        {
            containers.get(i).setVisibility(View.VISIBLE);
            adapters[i] = new ScreeningItemAdapter(context, groups.get(i), columnCount, listener);
            gridViews.get(i).setAdapter(adapters[i]);
            labels.get(i).setText(groups.get(i).title);
        }
        
        okButton = (Button) findViewById(R.id.contral_messagebox_btn_ok);
        cancelButton = (Button) findViewById(R.id.contral_messagebox_btn_cancel);
        
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        
        metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        
        // For example, density 3.0 gives 44, density 1.0 gives 43, and density 1.75 keeps 45.
        if(density >= 2)
            rowHeight = 44;
        else if(density <= 1.5f)
            rowHeight = 43;
    }
	
    private void bindTitle()
    {
        titleView.setText(title);
    }
    
    public final ArrayList<ScreeningGroup> getGroups()
    {
        return groups;
    }
    
    public final void enableAdapter(int index)
    {
        adapters[index].setEnabled(true);
    }
    
    /**
     * The group at index 2 must exist. Calling show again recomputes grid heights and visibility
     * using the new flag.
     */
    public final void setLastGroupExpanded(boolean expanded)
    {
        groups.get(2).expanded = expanded;
        this.show();
    }
    
    public final void setSecondAdapterEnabled(boolean enabled)
    {
        adapters[1].setEnabled(enabled);
    }
    
    @Override
    public void dismiss()
    {
        // dismiss runs on every exit, including after OK, and always restores checked state from
        // the original values. allowNext becomes false if any type 6 item is still checked after
        // that reset, and it is passed to the dismiss callback under code 0.
        boolean allowNext = true;
        for (int i = 0; i < groups.size(); i++)
        {
            ArrayList<OptionItem> group = groups.get(i).getItems();
            for (int j = 0; j < group.size(); j++)
            {
                OptionItem item = group.get(j);
                item.setChecked(item.getOriginal());
                if (6 == item.getType() && item.isChecked())
                {
                    allowNext = false;
                }
            }
        }
        if (dismissCallback != null) dismissCallback.onEvent(0, allowNext);
        
        super.dismiss();
    }

    @Override
    public void onClick(View v)
    {
        if(v.equals(okButton))
        {
            // Confirmed state has to be copied before dismiss, because dismiss overwrites checked
            // state. The listener is called after dismiss, so it sees the restored checked values,
            // but the confirmed values hold the user's choice.
            for (int i = 0; i < groups.size(); i++)
            {
                ArrayList<OptionItem> group = groups.get(i).getItems();
                for (int j = 0; j < group.size(); j++)
                {
                    OptionItem item = group.get(j);
                    item.setConfirmed(item.isChecked());
                }
            }
            
            this.dismiss();
            listener.onSelect(0, groups);
        }
        else
        {
            this.dismiss();
        }
    }
    
    @Override
    public void show()
    {
        super.show();
        
        //grid高度设置
        int select = 0;
        // The last expanded group wins. If no group is expanded, group 0 still gets the extra 10
        // px.
        for (int i = 0; i < groups.size(); i++)
        {
            if(groups.get(i).expanded)
                select = i;
        }
        int totalheight = 0;
        for (int i = 0; i < gridViews.size() && i < groups.size(); i++)
        {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) gridViews.get(i).getLayoutParams();
            
            ScreeningGroup group = groups.get(i);
            int rowCount = 0;
            // Height is worked out as if the items sit two per row, rounding up. For example, 7
            // items make 4 rows; at rowHeight 45 and density 1.75 that is 4 × 45 × 1.75 = 315 px,
            // or 325 px for the selected grid.
            if(group.getItems().size() % 2 == 0)
                rowCount = group.getItems().size() / 2;
            else
                rowCount = group.getItems().size() / 2 + 1;
            float hheight = rowCount * rowHeight * density;
            param.height = (int) Math.ceil(hheight);
            
            if(i == select)
                param.height += 10;
            
            gridViews.get(i).setLayoutParams(param);
            
            // Only expanded groups add to the scroll area's height, each adding its grid height
            // plus 60 px.
            if(groups.get(i).expanded)
                totalheight += gridViews.get(i).getLayoutParams().height + 60;
        }
        //grid显示的内容刷新数据
        for (int i = 0; i < adapters.length && i < groups.size(); i++)
        {
            if (!groups.get(i).expanded)
            {
                containers.get(i).setVisibility(View.GONE);
            }
            else
            {
                containers.get(i).setVisibility(View.VISIBLE);
            }
            
            if (adapters[i] != null)
            {
                adapters[i].notifyDataSetChanged();
            }
        }
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        
        // one 200px step per half unit of density, up to 20 steps
        int maxheight = 1;
        // maxheight and wid rise together, so the cap is 200 times the number of half-unit ranges
        // tried, and at most 20 × 200 = 4000 px.
        int wid = 1;
        float current = (float) 0.5;
        while (wid < 20 && !LotteryUtils.isBetween2(density, current, current + 0.5))
        {
            wid++;
            maxheight += 1;
            current += 0.5;
        }
        maxheight = maxheight * 200;//总控件高度
        
        // The scroll area takes the smaller of the expanded grids' total height and the cap. If no
        // group is expanded, its height becomes 0.
        param.height = totalheight > maxheight ? maxheight : totalheight;
        
        scrollView.setLayoutParams(param);
    }
}
