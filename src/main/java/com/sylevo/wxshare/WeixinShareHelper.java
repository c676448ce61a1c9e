/*
 * Checks whether the package com.tencent.mm is installed, and shares a local image file with a
 * 60×60 thumbnail through the api object given at construction.
 */
package com.sylevo.wxshare;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.i;

import java.util.ArrayList;
import java.util.List;

public final class WeixinShareHelper {
    com.tencent.mm.sdk.f.a_2 api;
    Context context;

    public WeixinShareHelper(Context context, com.tencent.mm.sdk.f.a_2 api) {
        this.context = context;
        this.api = api;
    }

    /**
     * Scans every installed package name; a null package list counts as not installed.
     */
    public static boolean isWeixinInstalled(Context ctx) {
        List<PackageInfo> packages = ctx.getPackageManager()
                .getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                packageNames.add(packageInfo.packageName);
            }
        }
        final String wxPkgName = "com.tencent.mm";
        return packageNames.contains(wxPkgName);
    }

    public final boolean shareImage(String imgPath) {
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(imgPath);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // A missing or undecodable file returns false before anything is sent through api.
        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
        if (bmp == null) {
            return false;
        }
        // The thumbnail is forced to 60×60 pixels whatever the image's aspect ratio, with
        // filtering on.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 60, 60, true);
        bmp.recycle();
        msg.thumbData = WxShareUtil.bitmapToBytes(thumbBmp);

        i req = new i();
        req.a = "img" + System.currentTimeMillis();
        req.c = msg;
        req.d = 1;
        // The result is the boolean that api.a reports for this request.
        return api.a(req);
    }
}
