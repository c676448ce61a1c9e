/*
 * Enables the send and clear controls as the chat input changes, and caps the trimmed text at 70
 * units, each worth two GB2312 bytes rounded up. Text within the cap is saved in pendingText2;
 * longer text shows a toast and restores that saved text. Empty input leaves send enabled only
 * while a photo is waiting.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

final class ServerFAQInputWatcher implements TextWatcher
{
	final ServerFAQActivity activity;

	ServerFAQInputWatcher(ServerFAQActivity a)
	{
		activity = a;
	}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3)
    {	
	}

	@Override
	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
    {
		final String text = arg0.toString().trim();
        int len = 0;
        try
        {
            // For example, 4 bytes give 2 units and 5 bytes give 3. If the charset is unsupported,
            // len stays 0 and the input counts as empty.
            len = text.getBytes("gb2312").length;
            if(len % 2 == 0)
            	len = len / 2;
            else
            	len = len / 2 + 1;
        }
        catch(UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        if(len > 0)
        {
        	activity.sendButton.setEnabled(true);
        	activity.clearTextImage.setVisibility(View.VISIBLE);
            if(len <= 70)
            {
                activity.pendingText2 = text;
            }
            else
            {
            	Toast.makeText(activity.getBaseContext(), "对不起，输入不能超过70个汉字", Toast.LENGTH_SHORT).show();
            	// This setText call runs onTextChanged again with the shorter saved text.
            	activity.contentEditText.setText(activity.pendingText2);
            }
            
        }
        else
        {
            activity.clearTextImage.setVisibility(View.INVISIBLE);
            if(activity.hasPhotoToSend())
            	activity.sendButton.setEnabled(true);
            else
            	activity.sendButton.setEnabled(false);
        }		
	}
	
	@Override
	public final void afterTextChanged(Editable arg0)
    {
	}
}
