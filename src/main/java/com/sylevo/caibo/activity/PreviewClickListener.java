/*
 * Opens PreviewActivity for the bound message's image URL when its picture is tapped, using the
 * adapter's activity and its context to launch it.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.model.MailMessage;

final class PreviewClickListener implements View.OnClickListener
{
	final ServerFAQAdapter adapter;
	final MailMessage reply;

	PreviewClickListener(ServerFAQAdapter a, MailMessage r)
	{
		adapter = a;
		reply = r;
	}

	@Override
	public final void onClick(View v)
	{
		final String url = reply.imageUrl;
		adapter.activity.startActivity(PreviewActivity.createIntent(adapter.activity.context, url, false));
	}
}
