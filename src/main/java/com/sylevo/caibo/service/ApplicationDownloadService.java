/*
 * Downloads a file from a URL into a local file while showing a progress notification, with one
 * notification id per URL kept in downloadIds. startDownload stores the version under the file
 * name, checks the status from LotteryUtils.saveThumbRecord, registers the URL with the next id
 * and starts a DownloadThread for it. Both download methods post a notification at 0%, copy the
 * body in 1 KB reads and refresh progress in 10% steps. At 100% they post a completion notice, may
 * schedule an install check after 60 seconds, and unregister the URL, which is what isIdle looks
 * at. When a read fails, the transfer resumes from the bytes already written through
 * openRangeRequest, and the single cancelled flag is shared by every running download.
 */
package com.sylevo.caibo.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.sylevo.caibo.activity.ActivityStack;
import com.sylevo.caibo.activity.DownloadManageActivity;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.http.core.HttpRequestFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Timer;

import org.apache.http.client.ClientProtocolException;

public class ApplicationDownloadService extends Service {
    /**
     * Handed to every client by onBind; DownloadBinder is built with this service so clients can
     * reach its download methods.
     */
    private final IBinder binder = new DownloadBinder(this);
    private NotificationManager notificationManager;

    /**
     * Maps each active URL to its notification id. Entries are added by startDownload and removed
     * only when a download reaches 100%, so a download that fails or is cancelled keeps its entry
     * and isIdle keeps returning false.
     */
    private HashMap<String, Integer> downloadIds = new HashMap<String, Integer>();
    /**
     * Static, so ids keep increasing across downloads and are shared by all instances; onDestroy
     * sets it back to 0, so ids after a restart begin at 0 rather than 100.
     */
    private static int nextNotificationId = 100;
    private String logTag = "ApplicationDownloadService";
    /**
     * Volatile because the copy loops on download threads poll it while another thread may set it.
     * There is one flag for all downloads: setting it stops every running loop, and each
     * startDownload clears it again.
     */
    private volatile boolean cancelled;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        nextNotificationId = 0;
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }

    static String getFileName(String url) {
        int index = url.lastIndexOf("/");
        String fileName = url.substring(index + 1);
        return fileName;
    }

    public final boolean isIdle() {
        if (downloadIds.size() > 0)
            return false;
        return true;
    }

    /**
     * Fetches the whole body with one GET and writes it to file. If a read throws, it asks for the
     * remainder as a byte range and carries on from the byte count already written.
     */
    final void downloadStream(String url, File file) {
        Notification notification =
            new Notification(R.drawable.download_icon, getFileName(url) + "正在下载中", System.currentTimeMillis());
        notification.contentView =
            new RemoteViews(getPackageName(), R.layout.notification_pb);
        notification.contentView.setProgressBar(R.id.pb, 100, 0, false);
        Activity activity = ActivityStack.getInstance().getTopActivity();
        notification.contentIntent = PendingIntent.getActivity(this, 0, new Intent(activity,
            DownloadManageActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // downloadIds.get(url) is unboxed to int, so the URL must already be registered by
        // startDownload or this throws NullPointerException.
        notificationManager.notify(downloadIds.get(url), notification);

        HttpRequest request = HttpRequestFactory.createRequest(url, "GET");
        try {
            int code = request.execute();
            FileLogger.logDebug(logTag, "------------first request code:" + code + "---------");
            if (code == 200 || code == 206) {
                // If the length is unknown or zero, the loop condition total < size is false at
                // once, so an empty file is created and nothing is copied.
                long size = request.getContentLength();

                InputStream input = request.getInputStream();
                FileOutputStream output = null;
                if (input != null) {

                    FileLogger.logDebug(logTag, "------------file size :" + size + "---------");
                    output = new FileOutputStream(file);
                    int nRead;
                    byte[] data = new byte[1024];
                    int total = 0;
                    int lastcnt = 0;

                    // Ends when total reaches the advertised size, when the stream reports end of
                    // data, or when any download sets cancelled.
                    while (total < size) {
                        if (cancelled) {
                            break;
                        }
                        try {
                            if ((nRead = input.read(data)) == -1) {
                                break;
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            FileLogger.logDebug(logTag, "------------Request-Range:" + total
                                + "---------");
                            try {
                                input.close();
                            } catch (Exception ex) {
                            }
                            input = null;
                            // Requests bytes from total up to size. A null result means all
                            // retries failed, so the shared flag is set and the loop exits.
                            request = openRangeRequest(url, total, size);
                            if (request == null) {
                                cancelled = true;
                                break;
                            } else {
                                input = request.getInputStream();
                                continue;
                            }

                        }
                        if (nRead > 0) {
                            output.write(data, 0, nRead);
                            total += nRead;
                            // The multiplication is done in long so that large files cannot
                            // overflow int; for example 512000 of 1024000 bytes gives 50.
                            int mcurrent = (int) (total * 100L / size);
                            // A step is posted only when it is a multiple of 10 and above the last
                            // one posted. Many reads land on 30%, but only the first of them
                            // refreshes the notification, so there are at most nine progress
                            // updates.
                            if (mcurrent < 100 && mcurrent % 10 == 0 && mcurrent > lastcnt) {
                                notification.contentView.setTextViewText(R.id.down_tv, getFileName(url)
                                    + "下载中");
                                notification.contentView.setProgressBar(R.id.pb, 100, mcurrent, false);
                                notificationManager.notify(downloadIds.get(url), notification);
                                lastcnt = mcurrent;
                            } else if (mcurrent == 100) {
                                notification.contentView.setTextViewText(R.id.down_tv, "已完成:"
                                    + getFileName(url));
                                notification.tickerText = "已完成:" + getFileName(url);
                                notification.contentView.setProgressBar(R.id.pb, 100, mcurrent, false);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The view intent points at DownloadManageActivity.downloadDir
                                // plus the file name, which is separate from the file argument the
                                // bytes were written to.
                                intent.setDataAndType(Uri.parse("file://"
                                    + DownloadManageActivity.downloadDir + getFileName(url)),
                                    "application/vnd.android.package-archive");
                                notification.contentIntent =
                                    PendingIntent.getActivity(this, 0, intent,
                                        PendingIntent.FLAG_UPDATE_CURRENT);
                                notificationManager.notify(downloadIds.get(url), notification);

                                // An install check is scheduled only when a value is stored under
                                // the file name; startDownload writes that value. The check runs
                                // once, 60 seconds later, on its own Timer.
                                if (SharedPrefsUtil.getString2(this, getFileName(url)) != null) {
                                    Timer t = new Timer();
                                    String fn = getFileName(url);
                                    t.schedule(new InstallCheckTask(this, fn), 60000);
                                }

                                // Unregistering here is the only way a URL leaves downloadIds; if
                                // it was the last one, isIdle becomes true.
                                downloadIds.remove(url);
                            }
                        }

                    }

                    if (input != null)
                        input.close();
                }
                // output is still null when the response had no input stream, so nothing is
                // flushed in that case.
                if (output != null) {
                    output.flush();
                    output.close();
                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads in ranges of up to 256000 bytes. It takes the total size from the first response
     * and requests the next range each time a stream ends before that total.
     */
    final void downloadInChunks(String url, File file) {
        Notification notification =
            new Notification(R.drawable.download_icon, getFileName(url) + "正在下载中", System.currentTimeMillis());
        notification.contentView =
            new RemoteViews(getPackageName(), R.layout.notification_pb);

        notification.contentView.setProgressBar(R.id.pb, 100, 0, false);

        Activity activity = ActivityStack.getInstance().getTopActivity();
        notification.contentIntent = PendingIntent.getActivity(this, 0, new Intent(activity,
            DownloadManageActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(downloadIds.get(url), notification);

        long start = 0;
        long end = 256000;
        // The first request asks for bytes 0 through 256000.
        HttpRequest request = openRangeRequest(url, start, end);
        if (request != null) {
            int code = request.getResponseCode();
            if (code == 206 || code == 200) {
                try {
                    String cr = request.getHeader("Content-Range");
                    int total;
                    if (cr != null) {
                        // Takes the text after the last slash as the total, so "bytes
                        // 0-256000/1048576" gives 1048576. A non-numeric value makes valueOf
                        // throw, and the catch below ends the method.
                        cr = cr.substring(cr.lastIndexOf("/") + 1);
                        total = Integer.valueOf(cr);
                    } else {
                        total = (int) request.getContentLength();
                    }

                    InputStream input = request.getInputStream();
                    FileOutputStream output = new FileOutputStream(file);
                    int nRead;
                    byte[] data = new byte[1024];

                    int compRead = 0;
                    while (compRead < total) {
                        if (cancelled)
                            break;
                        try {
                            nRead = input.read(data);
                        } catch (Exception e) {
                            // A failing read is treated like end of stream, so it leads into the
                            // range request below instead of aborting the download.
                            nRead = -1;
                        }
                        if (nRead > 0) {
                            output.write(data, 0, nRead);
                            compRead += nRead;
                            int curPercent = (int) (compRead * 100L / total);
                            // Unlike downloadStream there is no last-step check, so every read
                            // that lands on 0, 10, … 90 percent posts the notification again.
                            if (curPercent < 100 && curPercent % 10 == 0) {
                                notification.contentView.setTextViewText(R.id.down_tv, getFileName(url)
                                    + "下载中");
                                notification.contentView.setProgressBar(R.id.pb, 100, curPercent, false);
                                notificationManager.notify(downloadIds.get(url), notification);
                            } else if (curPercent == 100) {
                                notification.contentView.setTextViewText(R.id.down_tv, "已完成:"
                                    + getFileName(url));
                                notification.tickerText = "已完成:" + getFileName(url);
                                notification.contentView.setProgressBar(R.id.pb, 100, curPercent, false);

                                notificationManager.notify(downloadIds.get(url), notification);

                                if (SharedPrefsUtil.getString2(this, getFileName(url)) != null) {
                                    Timer t = new Timer();
                                    String fn = getFileName(url);
                                    t.schedule(new RetryInstallCheckTask(this, fn), 60000);
                                }
                                downloadIds.remove(url);
                            }
                        } else {
                            // A read of 0 does nothing and the loop simply reads again. At end of
                            // stream, the next range starts at compRead and covers at most 256000
                            // bytes: with total 600000 and compRead 256001, left is 343999, so end
                            // is 512001.
                            if (nRead == -1 && compRead < total) {
                                input.close();
                                // partial download, get a range
                                start = compRead;
                                int left = total - compRead;
                                end = left > 256000 ? compRead + 256000 : compRead + left;
                                request = openRangeRequest(url, start, end);
                                if (request != null) {
                                    input = request.getInputStream();
                                } else {
                                    // Retries were used up, so the shared cancel flag is set and
                                    // the method returns without closing the streams.
                                    cancelled = true;
                                    return;
                                }

                            }
                        }
                    }

                    if (input != null)
                        input.close();
                    output.flush();
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Requests the given byte range, retrying with a pause of five seconds; null if every attempt fails.
    private static HttpRequest openRangeRequest(String url, long rangeStart, long rangeEnd) {
        HttpRequest request = HttpRequestFactory.createRequest(url, "GET");
        String rangeStr = "bytes=" + rangeStart + "-";
        // The range is closed only when rangeEnd is greater than rangeStart. For example (0,
        // 256000) sends "bytes=0-256000", while (100, 0) sends the open-ended "bytes=100-".
        request.setHeader("RANGE", rangeEnd > rangeStart ? (rangeStr + rangeEnd) : rangeStr);
        // The same request object is executed on each attempt. With exceptions every time, there
        // are three attempts and about 15 seconds of sleep before null is returned; with bad
        // status codes, only two requests are sent.
        for (int tryCount = 0; tryCount < 3; tryCount++) {
            try {
                int code = request.execute();
                if (code == 200 || code == 206) {
                    return request;
                }
                Thread.sleep(5000);
                // an unexpected status code uses up two attempts
                tryCount++;
            } catch (Exception e) {
                try {
                    Thread.sleep(5000);
                } catch (Exception e1) {
                }
            }
        }
        return null;
    }
    
    /**
     * Stores version under the file name, which later decides whether an install check is
     * scheduled, then asks saveThumbRecord for a status. Statuses 1 to 3 become a toast message,
     * and any other value starts the download.
     */
    public final void startDownload(String strURL, String version) {
        SharedPrefsUtil.putString(this, getFileName(strURL), version);
        int status = LotteryUtils.saveThumbRecord(getFileName(strURL), version);
        int msgid = -1;
        switch (status) {
        case 1:
            msgid = R.string.sd_card_unuseful;
            break;
        case 2:
            msgid = R.string.create_file_fail;
            break;
        case 3:
            msgid = R.string.write_fail;
            break;
        }

        if (msgid == -1) {
            // Clearing the shared flag here also lets any other download started afterwards run.
            cancelled = false;
            // Starting the same URL again overwrites its id, so that URL's notification moves to
            // the new id.
            downloadIds.put(strURL, nextNotificationId);
            nextNotificationId++;
            new DownloadThread(this, strURL).start();
        } else {
            Toast.makeText(this, (String) getResources().getText(msgid), Toast.LENGTH_LONG).show();
        }
    }

}
