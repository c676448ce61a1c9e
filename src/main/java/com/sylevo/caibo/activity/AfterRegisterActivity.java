/*
 * Post-registration screen offering a 3-yuan bonus for completing the prize profile. onCreate
 * hides the title buttons, wires both buttons to onClick and stores the app's channel name under
 * "registersource" in shared preferences. The bonus button sets verifyType to 51 and calls the
 * base class's routeByIdentity; the other button opens Cp365HomeActivity and closes this screen.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;

import java.util.Hashtable;

/**
 * 注册成功后领彩金界面
 */
public class AfterRegisterActivity extends NeedIdentityActivity implements View.OnClickListener {

    Button btnWalkaround;
    Button btnGetBonus;
    TextView registerTipView;

    public static Intent createIntent(Context context) {
        return new Intent(context, AfterRegisterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.afterregisterpage);
        hideLeftButton();
        setRightVisible(false);
        setCenterTitle("注册成功");
        btnGetBonus = (Button) findViewById(R.id.btn_getbonus);
        btnWalkaround = (Button) findViewById(R.id.btn_walkaround);
        registerTipView = (TextView) findViewById(R.id.afterregister_tv);
        btnGetBonus.setOnClickListener(this);
        btnWalkaround.setOnClickListener(this);
        registerTipView.setText(Html.fromHtml("完善领奖资料可获得<font color='red'>3</font>元彩金"));
        SharedPrefsUtil.putString(context, "registersource", CaiboApp.getInstance().getChannelName());
    }

    @Override
    public final void onResult(int what, Message msg) {
        // Only delegates to NeedIdentityActivity; it is final, so subclasses cannot replace it.
        super.onResult(what, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getbonus:
                verifyType = 51;
                routeByIdentity((Hashtable) null);
                break;
            case R.id.btn_walkaround:
                startActivity(new Intent(this, Cp365HomeActivity.class));
                // finish removes this screen, so back from the home screen does not return here.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        // Returning false without calling super keeps the base class from handling back, so the
        // screen stays until one of the two buttons is used.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键不执行
            return false;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public final void onResponse(int what, Message msg) {

    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean isFail) {

    }

}
