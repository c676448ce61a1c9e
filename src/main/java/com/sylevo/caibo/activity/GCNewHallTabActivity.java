/*
 * Hosts three tabs, number lottery, football and basketball lottery, and buy-together, switched by
 * a radio group. onCreate builds each tab's intent, registers this activity as the listener and
 * then checks the button saved in preferences. onCheckedChanged switches the tab host, remembers
 * the accepted button and stores 1 or 2 for the first two tabs. The buy-together tab needs a
 * current account; without one a toast is shown and the previous button is checked again.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;

public class GCNewHallTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener
{//实现了RadioGroup的oncheckchanged接口

	RadioButton shuziRadio;
	RadioButton zucaiRadio;
	RadioButton hemaiRadio;
	byte selectedTab=1;
	Intent shuziIntent;
    Intent zucaiIntent;
    Intent hemaiIntent;
    
    /**
     * Holds the last accepted button and is -1 until a tab has been accepted; it is restored when
     * the buy-together tab is refused.
     */
    int checkedId=-1;

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
	{
		switch(checkedId)
		{
		case R.id.gcnewhall_tab_shuzi:
			tabHost.setCurrentTabByTag("tab_shuzicai");
			this.checkedId=R.id.gcnewhall_tab_shuzi;
			SharedPrefsUtil.putInt(getBaseContext(), "gchallchoiceitem", 1);
			break;
		case R.id.gcnewhall_tab_zucai:
			tabHost.setCurrentTabByTag("zucai");
			this.checkedId=R.id.gcnewhall_tab_zucai;
			SharedPrefsUtil.putInt(getBaseContext(), "gchallchoiceitem", 2);
			break;
		case R.id.gcnewhall_tab_hemai:
			// A null current account counts as signed out.
			boolean isloggedIn=(CaiboApp.getInstance().getCurrentAccount()==null)?false:true;
			if(!isloggedIn)
			{
				Toast.makeText(GCNewHallTabActivity.this, getString(R.string.nologintoast), Toast.LENGTH_SHORT).show();
				// Checking the earlier id fires this listener again and re-selects that tab. While
				// checkedId is still -1, RadioGroup.check(-1) clears the selection instead.
				radioGroup.check(this.checkedId);
			}
			else
			{
				tabHost.setCurrentTabByTag("tab_hemai");
				this.checkedId=R.id.gcnewhall_tab_hemai;
			}
			break;
		}
	}
    
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	
    	shuziIntent=GCNewHallActivity.createIntent(getBaseContext(), (byte) 1);
    	zucaiIntent=GCNewHallActivity.createIntent(getBaseContext(), (byte) 2);
    	hemaiIntent=NewBuyTogetherZuiXinRenQiActivity.newIntent(this, "", (byte) 2, SharedPrefsUtil.getString2(this, "buytogetherhallsellottery"), "");
        
        tabHost.addTab(createTabSpec("tab_shuzicai", R.string.tab_numlottery, R.drawable.gchall_cb_shuzibg, shuziIntent));
        tabHost.addTab(createTabSpec("zucai", R.string.tab_footbasketlottery, R.drawable.gchall_cb_shuzibg, zucaiIntent));
        tabHost.addTab(createTabSpec("tab_hemai", R.string.tab_buytogether, R.drawable.newbuytogether_hotstar, hemaiIntent));
        addTabBar(R.layout.gchallnew_tab_main);
        shuziRadio=(RadioButton)this.findViewById(R.id.gcnewhall_tab_shuzi);
        zucaiRadio=(RadioButton)this.findViewById(R.id.gcnewhall_tab_zucai);
        hemaiRadio=(RadioButton)this.findViewById(R.id.gcnewhall_tab_hemai);
        // Registered before the initial check below, so that check runs onCheckedChanged and shows
        // its tab.
        radioGroup.setOnCheckedChangeListener(this);
        
        // The mapping is inverted: a saved 2 gives selectedTab 1 and checks the zucai button. Any
        // other saved value, including none, gives 2 and checks the shuzi button.
        selectedTab=SharedPrefsUtil.getInt2(this, "gchallchoiceitem")==2?(byte)1:(byte)2;
        switch(selectedTab)
        {
        case 1:
        	this.radioGroup.check(R.id.gcnewhall_tab_zucai);
        	break;
        case 2:
        	this.radioGroup.check(R.id.gcnewhall_tab_shuzi);
        	break;
        }
    }

}
