/*
 * Shows the details of a single withdrawal record passed in through the launching intent.
 * newIntent stores the record as a Serializable extra under EXTRA_KEY, and onCreate reads it back
 * and copies its time, amount, type, state, remark and order number into six text views. No
 * requests are made, so the result callbacks stay empty.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.response.WithdrawRecord;
import com.sylevo.zgzcw.R;

public class TiKuanXiangQing
  extends BaseActivity
      implements View.OnClickListener
{

    public static String EXTRA_KEY = "tikuanxiangqing";
    WithdrawRecord record;
    TextView timeText;
    TextView moneyText;
    TextView typeText;
    TextView remarkText;
    TextView orderNumberText;
    TextView statusText;

    /**
     * Use this to start the screen, because onCreate expects the extras bundle, and the record
     * under EXTRA_KEY, to be present.
     */
    public static Intent newIntent(Context context, WithdrawRecord withdrawrecord)
    {
        Intent intent = new Intent(context, TiKuanXiangQing.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY, withdrawrecord);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onClick(View view)
    {
    }

    @Override
    protected void onCreate(Bundle bundle) {
    	super.onCreate(bundle);
    	
        setContentView(R.layout.tikuanxiangqing);
        // The record comes from the intent extras; if the screen is started without extras,
        // getExtras returns null and this line throws.
        record = (WithdrawRecord)getIntent().getExtras().getSerializable(EXTRA_KEY);
        setTitle(R.string.intentrechargejilu);
        setBackButton(titleLeftClick);
        setRightText("\u9996\u9875", titleRightClick);
        layout.backButton.setBackgroundDrawable(null);
        timeText = (TextView)findViewById(R.id.tikuantime);
        moneyText = (TextView)findViewById(R.id.tikuanmoney);
        typeText = (TextView)findViewById(R.id.tikuantype);
        remarkText = (TextView)findViewById(R.id.tikuanbeizhu);
        orderNumberText = (TextView)findViewById(R.id.tikuandingdanhao);
        statusText = (TextView)findViewById(R.id.tikuanstatue);
        timeText.setText(record.dealTime);
        moneyText.setText(record.withdrawMoney);
        typeText.setText(record.withdrawType);
        statusText.setText(record.withdrawState);
        remarkText.setText(record.remark);
        orderNumberText.setText(record.orderNumber);
    }

    @Override
    public final void onResult(int i, Message message)
    {
    	
    }

    @Override
    public final void onResponse(int i, Message message)
    {
    	
    }

    @Override
    public final void onResultSkipped(int i, Message message, boolean flag)
    {
    	
    }
}
