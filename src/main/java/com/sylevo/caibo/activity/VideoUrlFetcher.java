/*
 * Worker thread that fetches LiveVedioActivity.url, keeps the quoted part of the reply as liveUrl
 * and reports through the activity's handler. It sends message 1 on success and 2 on failure.
 */
package com.sylevo.caibo.activity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 查询直播链接
 */
final class VideoUrlFetcher extends Thread
{
	final LiveVedioActivity activity;
	
	VideoUrlFetcher(LiveVedioActivity activity)
	{
		super();
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		// Makes up to three attempts. An empty or null url fails at once, and otherwise only a
		// failure on the last attempt, i == 2, sends message 2.
		for (int i = 0; i < 3; i++)
		{
			try
			{
				if (activity.url == null || activity.url.equals(""))
				{
					// 2: 获取播放地址失败
					activity.handler.sendEmptyMessage(2);
					return;
				}
				URL u = new URL(activity.url);
				URLConnection con = u.openConnection();
				// Connecting and reading each wait at most 20 seconds per attempt.
				con.setConnectTimeout(20000);
				con.setReadTimeout(20000);
				InputStream in = con.getInputStream();
				activity.liveUrl = LiveVedioActivity.readStream(in);
				// Keeps the text between the first and last double quote: a reply of url="abc"
				// gives abc. A reply with no quote makes substring throw, which counts as a failed
				// attempt.
				activity.liveUrl = activity.liveUrl.substring(activity.liveUrl.indexOf("\"") + 1, activity.liveUrl.lastIndexOf("\""));
				// 1: 已获取播放地址
				activity.handler.sendEmptyMessage(1);
				break;
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				if (i == 2)
				{
					activity.handler.sendEmptyMessage(2);
				}
			}
		}
	}
}
