/*
 * Shows an expandable list of tips with one group opened at start. createIntent stores the group
 * index under "index". onCreate reads that index, then selects and expands the group and records
 * it in expandedGroup. Group clicks go to a separate listener that receives this activity. The
 * result callbacks and onClick are empty.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.sylevo.zgzcw.R;

public class WanFaJiQiaoNewActivity extends BaseActivity implements View.OnClickListener{
    int groupIndex = 0;
    /**
     * -1 means no group has been expanded yet; onCreate sets it to the starting group.
     */
    int expandedGroup = -1;
    WanFaJiQiaoAdapter adapter;
    ExpandableListView listView;

    public static Intent createIntent(final Context context, final int index) {
        Intent intent = new Intent(context, WanFaJiQiaoNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        intent.putExtras(bundle);
        return intent;
    }
    
    @Override
    public final void onResult(int code, Message msg) {
        
    }

    @Override
    public final void onResultSkipped(int requestCode, Message resultCode, boolean selfCause) {
        
    }
    
    @Override
    public final void onResponse(int requestCode, Message msg) {
        
    }
    
    @Override
    public void onClick(View v) {
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wanfajiqiaonew);
        
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when "index" is absent, so the first group opens.
        groupIndex = bundle.getInt("index");
        
        setCenterTitle("投注技巧");
        setBackButton(titleLeftClick);
        setTitleRightButton((byte) 2, -1, null);
        
        listView = (ExpandableListView) findViewById(R.id.wanfajiqiao_epdlist);
        
        adapter = new WanFaJiQiaoAdapter(this, getApplicationContext());
        
        listView.setAdapter(adapter);
        listView.setSelectedGroup(groupIndex);
        listView.expandGroup(groupIndex);
        expandedGroup = groupIndex;
        listView.setOnGroupClickListener(new WanFaJiQiaoGroupClickListener(this));
    }
}
