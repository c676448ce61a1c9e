package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;

import com.zentarex.control.BetCallback;

final class GestureLockCallback implements BetCallback {

	final GestureLockScreenActivity activity;

    GestureLockCallback(final GestureLockScreenActivity app)
    {
    	activity = app;
    }

    @Override
    public final boolean onAction(final int op, final Object... params) {
        
        switch(op)
        {
        // Opens the create screen with request code 1000, then sets RESULT_OK and finishes.
        // This screen therefore never receives that request's result.
        case 0:
	        Intent intent = new Intent(activity.context, GestureLockCreateStup1Activity.class);
	        activity.startActivityForResult(intent, 1000);
	        activity.setResult(Activity.RESULT_OK);
	        activity.finish();
	        break;
        // Same result without opening creation. Other ops do nothing, and every op returns true.
        case -1:
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } 
        return true;
    }
}
