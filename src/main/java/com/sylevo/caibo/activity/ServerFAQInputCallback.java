package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;
import com.zentarex.util.text.StringUtils;

final class ServerFAQInputCallback implements EventCallback
{
	final ServerFAQActivity activity;

	ServerFAQInputCallback(ServerFAQActivity a)
	{
		activity = a;
	}

	@Override
	public final void onEvent(int event, Object... arg1)
	{
		// Event 1 (the photo was removed) clears the compressed path and shows the photo buttons again. Send stays enabled only
		// if input text is non-empty.
		if(event == 1)
		{
			activity.compressedPhotoPath = "";
			activity.setPhotoMode(false);
			activity.sendButton.setEnabled(!StringUtils.isEmpty((Object) activity.getInputText()));
		}
		
	}

}
