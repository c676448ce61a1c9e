/*
 * Builds AppInfo records from JSON objects for three kinds of reply: a list summary, a full detail
 * and a status reply. Each parser fills only its own subset of the public fields. Every parser
 * creates a fresh instance and reads its keys inside one try block. It returns that instance even
 * when a read fails, so the fields after the failing key stay null.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

public final class AppInfo {
    public String appKey;
    public String appName;// 名称
    public String remark;// 简介
    public String rewardFee;// 奖励金额
    public String logoMidPath;

    public String code;// 返回码
    public String appPath;// 应用地址
    public String msgCode;// APP 错误信息

    public String appInfoId;
    public String downloadCount;// 下载次数
    public String logoBigPath;// 图片
    public String status;
    public String appFileSize;// 文件大小
    public String introduction;// 介绍

    /**
     * The id comes from key appInfoId here, while parseDetail reads the same field from key appId.
     */
    public static AppInfo parseSummary(JsonObject object) {
        AppInfo app = new AppInfo();
        try {
            app.appName = object.getString("appName");
            app.remark = object.getString("remark");
            app.rewardFee = object.getString("rewardFee");
            app.logoMidPath = object.getString("logoMidPath");
            app.appInfoId = object.getString("appInfoId");
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return app;
    }

    public static AppInfo parseDetail(JsonObject object) {
        AppInfo app = new AppInfo();
        try {
            // Only appPath and remark have defaults in this parser. The one-argument reads can
            // throw JsonException, which the catch below swallows.
            app.appPath = object.getString("appPath", "");
            app.appName = object.getString("appName");
            app.downloadCount = object.getString("downloadcount");
            app.appInfoId = object.getString("appId");
            app.logoBigPath = object.getString("logoBigPath");
            app.status = object.getString("status");
            app.remark = object.getString("remark", "");
            app.appFileSize = object.getString("appFileSize");
            app.rewardFee = object.getString("rewardFee");
            app.logoMidPath = object.getString("logoMidPath");
            // The introduction text is read from key jieshao, and the download count from the
            // lower-case key downloadcount.
            app.introduction = object.getString("jieshao");

        } catch (JsonException e) {
            e.printStackTrace();
        }
        return app;
    }

    public static AppInfo parseStatus(JsonObject object) {
        AppInfo app = new AppInfo();
        try {

            app.code = object.getString("code");
            app.appPath = object.getString("appPath");
            app.msgCode=object.getString("msg_code");

        } catch (JsonException e) {
            e.printStackTrace();
        }
        return app;
    }

}
