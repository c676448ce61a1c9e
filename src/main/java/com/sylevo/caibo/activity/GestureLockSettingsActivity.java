/*
 * Settings screen that turns the gesture lock on or off and offers a reset row. onResume reads the
 * gesture state and sets the switch image and the reset row's visibility from it. Clicks on the
 * switch, its row or the reset row ask the base class for an identity check with action 5 or 6.
 * onExtraResult acts on a successful outcome: action 5 turns the lock on and opens a creation
 * screen, and action 6 turns it off and overwrites the stored password. The gestureEnabled flag
 * decides which action a switch click requests.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.sylevo.zgzcw.R;

public class GestureLockSettingsActivity extends NeedIdentityActivity implements View.OnClickListener
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gesturelocksettings);
        setCenterTitle("设置");
        setBackButton(titleLeftClick);
        setRightVisible(false);

        layoutChangeStatus = (RelativeLayout) findViewById(R.id.gesturelock_setting_rela_changestatue);
        layoutReset = (RelativeLayout) findViewById(R.id.gesturelock_setting_rela_reset);
        buttonChangeStatus = (Button) findViewById(R.id.gesturelock_setting_btn_changestatue);
        // The button, its surrounding row and the reset row all share this listener, and onClick
        // tells them apart by identity.
        buttonChangeStatus.setOnClickListener(this);
        layoutChangeStatus.setOnClickListener(this);
        layoutReset.setOnClickListener(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-reading the state on every resume picks up any change made while another screen, such
        // as a creation screen started below, was in front.
        startIdleTimer();
    }

    /**
     * Shows the reset row and the switch state according to the gesture lock state.
     */
    private void startIdleTimer()
    {
        // Only state 2 counts as on; every other value, including 3, hides the reset row and shows
        // the switch as off.
        if (GestureLockSettingsActivity.this.getGestureState() == 2)
        {
            layoutReset.setVisibility(View.VISIBLE);
            updateSwitchImage(true);
        }
        else
        {
            layoutReset.setVisibility(View.GONE);
            updateSwitchImage(false);
        }
    }

    /**
     * Stores the switch state and updates the switch image.
     * @param status
     */
    private void updateSwitchImage(boolean status)
    {
        // gestureEnabled is assigned only here and in its initializer, so it always matches the
        // image shown on the button.
        gestureEnabled = status;
        if (gestureEnabled)
            buttonChangeStatus.setBackgroundResource(R.drawable.setting_control_btn_switch_open);
        else
            buttonChangeStatus.setBackgroundResource(R.drawable.setting_control_btn_switch_close);
    }

    @Override
    public void onClick(View v)
    {
        if (v.equals(buttonChangeStatus))
        {
            // Turning off requests action 6 and turning on requests action 5; these are the two
            // flags onExtraResult acts on.
            if (gestureEnabled)
            {
                checkIdentity((byte) 6, (byte) 2);
            }
            else
            {
                checkIdentity((byte) 5, (byte) 2);
            }
        }
        else if (v.equals(layoutChangeStatus))
        {
            // Forwarding to the button makes a tap on the row take the same on/off branch as a tap
            // on the switch.
            buttonChangeStatus.performClick();
        }
        else if (v.equals(layoutReset))
        {
            // Reset reuses action 5, the same path as turning the lock on, which ends in a
            // creation screen.
            checkIdentity((byte) 5, (byte) 2);
        }
    }

    RelativeLayout layoutChangeStatus;
    RelativeLayout layoutReset;
    Button buttonChangeStatus;

    /**
     * Stays false until onResume reads the real state.
     */
    boolean gestureEnabled = false;

    @Override
    protected final void onExtraResult(int actionFlag, Object... result)
    {
        super.onExtraResult(actionFlag, result);
        // result[0] must exist and parse as an integer, or this throws; only 1 proceeds, and any
        // other value leaves the screen unchanged.
        if (Integer.parseInt(result[0].toString()) == 1)
            if (actionFlag == 5)
            {
                updateSwitchImage(true);
                // The state is re-read right after the switch is set on, so if it is not yet 2 the
                // switch goes back off. For example, with state 3 the reset row is hidden, the
                // switch shows off, and the tip screen opens.
                startIdleTimer();
                if (getGestureState() == 3)
                    startActivity(new Intent(context, GestureLockCreateTipActivity.class));
                else
                    startActivity(new Intent(context, GestureLockCreateStup1Activity.class));
            }
            else if (actionFlag == 6)
            {
                updateSwitchImage(false);
                // The stored gesture password becomes "-" before the UI is refreshed from the
                // state.
                saveGesturePassword("-");
                startIdleTimer();
            }
    }

    @Override
    public final void onResult(int what, Message msg)
    {
        super.onResult(what, msg);
    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean flag)
    {
        super.onResultSkipped(what, msg, flag);
    }

    @Override
    public final void onResponse(int what, Message msg)
    {
        super.onResponse(what, msg);
    }
}
