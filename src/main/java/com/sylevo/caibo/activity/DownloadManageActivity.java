/*
 * Lists APK files found in a fixed download directory and opens the system installer for the one
 * tapped. onCreate collects paths ending in "apk", and loadApkInfo reads each archive's icon,
 * label and package through PackageManager into DownloadItemHolder objects. Those holders are kept
 * in apkItems, which is indexed by list position. A tap may first start CheckInstallService with a
 * message code, then always fires the install intent.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylevo.caibo.service.CheckInstallService;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;

import java.io.File;
import java.util.ArrayList;

public class DownloadManageActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Public, static and fixed: onCreate scans only this directory.
	 */
	public static String downloadDir = "/sdcard/sylevo/caibo/download/";
	ListView listView;
	DownloadListAdapter adapter;

	ArrayList<DownloadItemHolder> apkItems = new ArrayList<DownloadItemHolder>();

	/**
	 * Archives that getPackageArchiveInfo cannot parse return null and are skipped. The result can
	 * therefore be shorter than mApkList, with positions that no longer line up with it.
	 */
	private ArrayList<DownloadItemHolder> loadApkInfo(Context context,
			ArrayList<String> mApkList) {
		PackageManager pm = context.getPackageManager();
		ArrayList<DownloadItemHolder> appList = new ArrayList<DownloadItemHolder>();

		for (int i = 0; i < mApkList.size(); i++) {
			PackageInfo pkgInfo = pm.getPackageArchiveInfo(mApkList.get(i),
					PackageManager.GET_ACTIVITIES);
			if (pkgInfo == null) {
				continue;
			}

			ApplicationInfo appInfo = pkgInfo.applicationInfo;
			DownloadItemHolder holder = new DownloadItemHolder(this, (byte) 0);
			holder.icon = pm.getApplicationIcon(appInfo);
			holder.appName = pm.getApplicationLabel(appInfo).toString();
			holder.packageName = appInfo.packageName;
			// fileName keeps the full path for the install intent, while filePath keeps only the
			// last segment. For example, a full path ending in "a.apk" gives "a.apk", which
			// onItemClick uses as its lookup key.
			holder.fileName = mApkList.get(i);
			holder.filePath = new File(holder.fileName).getName();
			appList.add(holder);
		}

		return appList;
	}

	@Override
	public final void onResult(int requestID, Message msg) {
	}

	@Override
	public final void onResponse(int requestId, Message msg) {
	}

	@Override
	public final void onResultSkipped(int requestID, Message msg, boolean success) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.manage_download);

		layout.backButton.setVisibility(View.GONE);

		setTitle(R.string.application_title);
		setTitleLeftButton((byte) 0, R.string.back, titleLeftClick);

		listView = (ListView) findViewById(R.id.download_listview);

		ArrayList<String> apkList = new ArrayList<String>();

		File directory = new File(downloadDir);
		// A missing directory or an empty listing leaves apkList empty, so the list shows nothing.
		if (directory.exists() && directory.isDirectory()) {
			File[] list = directory.listFiles();
			if (list != null && list.length > 0) {
				for (File f : list) {
					// The match is on the suffix "apk" with no dot. Files that are not readable
					// archives are dropped later by loadApkInfo.
					if (f.getPath().endsWith("apk")) {
						apkList.add(f.getPath());
					}
				}
			}
		}
		apkItems = loadApkInfo(this, apkList);
		adapter = new DownloadListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		inflater = LayoutInflater.from(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// CheckInstallService starts if any preference string is stored under the file name, even
		// an empty one, or if the thumb value is "1".
		String filesFlag = LotteryUtils.readThumbValue(apkItems.get(position).filePath);
		String curFile = SharedPrefsUtil.getString2(this, apkItems.get(position).filePath);
		if ((curFile != null) || (filesFlag != null && "1".equals(filesFlag))) {
			Intent checkIntent = new Intent(this, CheckInstallService.class);
			checkIntent.putExtra("fileName", apkItems.get(position).filePath);
			String pushmsgcode = SharedPrefsUtil.getString2(this,
					apkItems.get(position).filePath);
			// An empty or missing preference falls back to the thumb value as the message code.
			if (pushmsgcode == null || pushmsgcode.length() == 0) {
				String readThumbValue = LotteryUtils
						.readThumbValue(apkItems.get(position).filePath);
				pushmsgcode = readThumbValue;
			}
			checkIntent.putExtra("msg_code", pushmsgcode);
			startService(checkIntent);
		}

		DownloadItemHolder holder = apkItems.get(position);
		// The install intent fires on every tap, whether or not the service was started.
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(holder.fileName)),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

}
