/*
 * A single-grid screening dialog: it shows one titled option group and has only an OK button. OK
 * copies checked state into confirmed state, calls dismiss, which restores checked state from the
 * original values, and then passes the groups to the listener under code 0. show sizes the grid
 * from its item count and the screen density, then caps the scroll height using an exact match on
 * the density value.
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

import java.util.ArrayList;

public final class ScreeningDialog extends BaseDialog implements View.OnClickListener
{
	private ScrollView scrollView;
	ArrayList<GridView> gridViews = new ArrayList<GridView>();
	/**
	 * The view lists hold one entry each, and initViews looks them up by group position.
	 */
	ScreeningItemAdapter[] adapters = new ScreeningItemAdapter[3];
	ArrayList<LinearLayout> containers = new ArrayList<LinearLayout>();
	ArrayList<TextView> labels = new ArrayList<TextView>();
	
	private Button okButton;

	TextView titleView;
	private GridView gridView1;

	private LinearLayout row1;

	private TextView tv1;

	String title;
	BetCallback listener;

	ArrayList<ScreeningGroup> groups;
	/**
	 * Row height before it is multiplied by density; the constructor lowers it to 35 or 34
	 * depending on density.
	 */
	int rowHeight = 45;
	DisplayMetrics dm;
	float ratio = 0f;

	public ScreeningDialog(Context context, ArrayList<ScreeningGroup> groups, String title, BetCallback listener)
	{
		super(context);
		this.groups = groups;
		this.listener = listener;
		this.title = title;

		setCanceledOnTouchOutside(true);
		inflateContent(R.layout.control_bifen_game_screening);

		setContentView(getContentView());
		initViews();

		dm = this.context.getResources().getDisplayMetrics();
		ratio = dm.density;
		// For example, density 2.0 gives 35, density 1.0 gives 34, and density 1.75 keeps 45.
		if(ratio >= 2)
		    rowHeight = 35;
		else if(ratio <= 1.5f)
		    rowHeight = 34;
		
		titleView.setText(title); 
	}

	private void initViews()
	{
	    scrollView = (ScrollView) findViewById(R.id.control_game_screening_scroll);
		
		titleView = (TextView) findViewById(R.id.messageboxtitle);
		
		gridView1 = (GridView) findViewById(R.id.game_screen_gridview1);

		gridViews.add(gridView1);

		row1 = (LinearLayout) findViewById(R.id.control_game_screening_lin1);

		containers.add(row1);

		tv1 = (TextView) findViewById(R.id.control_game_screening_tv1);

		labels.add(tv1);

		for (int i = 0; i < groups.size(); i++)
		{
			containers.get(i).setVisibility(View.VISIBLE);
			// This adapter is built without a listener and uses the default column count of 7.
			adapters[i] = new ScreeningItemAdapter(context, groups.get(i));
			gridViews.get(i).setAdapter(adapters[i]);
			labels.get(i).setText(groups.get(i).title); 
		}

		okButton = (Button) findViewById(R.id.contral_messagebox_btn_ok);
		okButton.setOnClickListener(this);
	}

	@Override
	public void dismiss()
	{
		for (int i = 0; i < groups.size(); i++)
		{
			ArrayList<OptionItem> group = groups.get(i).getItems();
			for (int j = 0; j < group.size(); j++)
			{
				OptionItem item = group.get(j);
				// This also runs after OK; the user's choice survives in the confirmed values.
				item.setChecked(item.getOriginal());
			}
		}

		super.dismiss();
	}

	@Override
	public void onClick(View v)
	{
		// OK is the only button with this listener, so every click here counts as a confirmation.
		for (int i = 0; i < groups.size(); i++)
		{
			ArrayList<OptionItem> group = groups.get(i).getItems();
			for (int j = 0; j < group.size(); j++)
			{
				OptionItem item = group.get(j);
				item.setConfirmed(item.isChecked());
			}
		}

		// dismiss has to come after the confirmed copy, because it restores checked state from the
		// original values.
		dismiss();

		listener.onSelect(0, groups);
	}
	
	@Override
	public void show()
	{
		super.show();
		
		//grid高度设置
		int select = 0;
		for (int i = 0; i < groups.size(); i++)
		{
		    if(groups.get(i).expanded)
		        select = i;
		}
		int totalheight = 0;
		for (int position = 0; position < gridViews.size() && position < groups.size(); position++)
		{
		    LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) gridViews.get(position).getLayoutParams();
		    
		    ScreeningGroup group = groups.get(position);
		    int rowCount = 0;
		    // For example, 5 items make 3 rows; at density 2.0 and rowHeight 35 that is 3 × 35 × 2
		    // = 210 px, or 220 px for the selected grid.
		    if(group.getItems().size() % 2 == 0)
		        rowCount = group.getItems().size() / 2;
		    else
		        rowCount = group.getItems().size() / 2 + 1;
		    float hheight = rowCount * rowHeight * ratio;
		    param.height = (int) Math.ceil(hheight);
		    
		    if(position == select)
		        param.height += 10;
		    
		    gridViews.get(position).setLayoutParams(param);
		    
		    if(groups.get(position).expanded)
		        totalheight += gridViews.get(position).getLayoutParams().height + 100;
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
		int maxheight = 400;//总控件高度
		// The density is compared exactly, so any value other than 1.0, 1.5 or 2.0 (1.75 or 3.0,
		// for example) gets 400.
		if (ratio == 1.0f)
        {
		    maxheight = 200;
        }
		else if (ratio == 1.5f)
        {
		    maxheight = 400;
        }
		else if (ratio == 2.0f)
        {
		    maxheight = 600;
        }
		else
		{
		    maxheight = 400;
		}
		// The scroll area takes the smaller of the expanded total and the cap.
		param.height = totalheight > maxheight ? maxheight : totalheight;
		
		scrollView.setLayoutParams(param);
	}
}
