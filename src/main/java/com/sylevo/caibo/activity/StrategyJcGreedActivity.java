/*
 * Menu page of five help topics, each row opening NewsDetailActivity with its own fixed help page
 * and the title "竞彩课堂". onCreate finds the rows, gives their container a slide-in layout animation
 * and sets this activity as each row's click listener; onClick matches the tapped view against the
 * five rows. The page sends no requests, so the result callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sylevo.zgzcw.R;

/**
 * 攻略－竞彩课堂
 * 
 */
public class StrategyJcGreedActivity extends BaseActivity implements View.OnClickListener
{
	LinearLayout containerLayout;
	RelativeLayout jczqLayout;
	RelativeLayout peilvLayout;
	RelativeLayout wanfaLayout;
	RelativeLayout jiangjinLayout;
	RelativeLayout fiveLayout;

	@Override
	public final void onResult(int type, Message msg)
	{
		
	}

	@Override
	public final void onResultSkipped(int type, Message msg, boolean dbCache)
	{
	
	}

	@Override
	public final void onResponse(int type, Message msg)
	{
		
	}

	@Override
	public void onClick(View v) 
	{
		// The rows differ only in the page they open; a tap on any other view does nothing.
		if (v.equals(jczqLayout)) 
		{
			startActivity(NewsDetailActivity.newIntent(context,"http://www.lottery-help.example/help/tushuo/jczqgl.html","竞彩课堂"));
		} 
		else if (v.equals(peilvLayout)) 
		{			
			startActivity(NewsDetailActivity.newIntent(context,"http://www.lottery-help.example/help/tushuo/smspl.html","竞彩课堂"));
		} 
		else if (v.equals(wanfaLayout)) 
		{
			startActivity(NewsDetailActivity.newIntent(context,"http://www.lottery-help.example/help/tushuo/jczq.html","竞彩课堂"));
		} 
		else if (v.equals(jiangjinLayout)) 
		{
			startActivity(NewsDetailActivity.newIntent(context,"http://www.lottery-help.example/help/tushuo/jjzms.html","竞彩课堂"));
		} 
		else if (v.equals(fiveLayout)) 
		{
			startActivity(NewsDetailActivity.newIntent(context,"http://www.lottery-help.example/help/tushuo/wlycczsm.html","竞彩课堂"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_jcgreed);
		setCenterTitle("竞彩课堂");
		setBackButton(titleLeftClick);
		setRightVisible(false);
		
		// Each row starts one of its own widths to the right and slides into place over 300 ms.
		TranslateAnimation animation = new	 TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(300);
		containerLayout=(LinearLayout)findViewById(R.id.jcgreed_ll);		
		jczqLayout = (RelativeLayout)findViewById(R.id.greed_jczq_rl);
		peilvLayout = (RelativeLayout)findViewById(R.id.greed_peilv_rl);
		wanfaLayout = (RelativeLayout)findViewById(R.id.greed_wanfa_rl);
		jiangjinLayout = (RelativeLayout)findViewById(R.id.greed_jiangjin_rl);
		fiveLayout = (RelativeLayout)findViewById(R.id.greed_five_rl);
		// With a delay of 0.5, each row starts half an animation length after the one before.
		LayoutAnimationController controller = new LayoutAnimationController(
				animation, 0.5f);
		containerLayout.setLayoutAnimation(controller);		

		jczqLayout.setOnClickListener(this);
		peilvLayout.setOnClickListener(this);
		wanfaLayout.setOnClickListener(this);
		jiangjinLayout.setOnClickListener(this);
		fiveLayout.setOnClickListener(this);
	}
}
