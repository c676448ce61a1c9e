/*
 * Holds one topic post or reply and converts it to and from JSON. fillFromJson reads nickname,
 * avatar, content, time, reply data, VIP flag and row number, passing text through
 * Tweet.replaceFaces and then TextConverter.convert. toJson writes the same fields under the keys
 * fillFromJson reads, so its output can be parsed again.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.TextConverter;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

public final class TopicPost {
    public String content;              // 发言内容
    public String topicId;              // 话题ID
    public String time;                 // 发表时间
    public String ycId;
    public int    rowNum;               // 序号
    public String replyId;              // 回复ID

    public String remark;
    public String contentText;     // 内容文本

    // 用户信息
    public String nickNameRef;
    public String nickName;
    public String midImage;

    public String vip;

    /**
     * 根据JsonObject解析信息
     *
     * @param jsonObject JsonObject信息
     */
    public static TopicPost fromJson(JsonObject jsonObject) {
        // The new object is returned even if filling stops early, so some fields may be unset.
        TopicPost topicPost = new TopicPost();
        fillFromJson(jsonObject, topicPost);
        return topicPost;
    }

    /**
     * 根据JsonObject解析信息
     *
     * @param obj JsonObject信息
     */
    public static void fillFromJson(JsonObject obj, TopicPost topicPost) {
        // A null topicPost makes this do nothing; any exception stops filling at that step and is
        // only printed, leaving fields not yet reached at their previous values.
        try {
            if( topicPost != null ) {
                // 用户的昵称和头像
                topicPost.nickName = obj.getString("nick_name");
                topicPost.midImage =obj.getString("mid_image");

                topicPost.topicId = obj.optString("topicid", "");

                // Content is assigned only when the key is present; otherwise the old field value
                // is still passed through both conversions below.
                if (obj.optString("content", null) != null)
                    topicPost.content = obj.optString("content", "");

                topicPost.content = Tweet.replaceFaces( topicPost.content );
                topicPost.content = TextConverter.convert( topicPost.content );

                topicPost.contentText = obj.optString("content_text", "");
                if( topicPost.contentText != null ) {
                    topicPost.contentText = Tweet.replaceFaces(topicPost.contentText);
                    topicPost.contentText = TextConverter.convert(topicPost.contentText);
                }
                // 时间
                if (obj.optString("date_created", null) != null)
                    topicPost.time = obj.optString("date_created", "");
                else if (obj.optString("timeformate", null) != null)
                    topicPost.time = obj.getString("timeformate");
                else if (obj.optString("time", null) != null)
                    topicPost.time = obj.getString("time");
                else
                    topicPost.time = null;

                topicPost.ycId = obj.optString("ycid", null);

                // 回复ID和回复信息
                topicPost.replyId = obj.optString("replyid", null);
                // A replyid of "0" or absent marks a plain post; for a reply, the converted
                // content_ref replaces the contentText read above and nick_name_ref is stored.
                if( topicPost.replyId != null && !topicPost.replyId.equals("0")) {
                    if( obj.optString("content_ref", "") != null ) {
                        topicPost.contentText = TextConverter.convert( Tweet.replaceFaces( obj.optString("content_ref", "") ) );
                    }
                    topicPost.nickNameRef = obj.optString("nick_name_ref", null);
                }
                topicPost.vip = obj.optString("vip", "");
                // A missing rownum gives 0.
                topicPost.rowNum = obj.optInt("rownum", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息转换成JSON
     *
     * @return JSON消息串
     */
    public final String toJson() {
        // Stays null if building the JSON throws a JsonException.
        String ret = null;
        JsonObject obj = new JsonObject();
        try {
            // 基本信息
            obj.put("nick_name", nickName);
            obj.put("mid_image", midImage);
            obj.put("content", content);
            obj.put("topicid", topicId);
            // content_text is written only when non-empty.
            if( contentText != null && contentText.length() > 0 ) {
                obj.put("content_text", contentText);
            }
            obj.put("rownum", rowNum);
            // time is written as timeformate, which fillFromJson reads only when date_created is
            // absent.
            obj.put("timeformate", time);

            if( ycId != null )
                obj.put("ycid", ycId);
            // 回复信息
            if (replyId != null) {
                // For a reply, contentText is written both as content_text and content_ref, which
                // fillFromJson reads back into contentText when replyid is not "0"; re-parsing
                // runs already converted text through both conversions again.
                obj.put("replyid", replyId);
                obj.put("nick_name_ref", nickNameRef);
                obj.put("content_ref", contentText);
            }
            obj.put("vip", vip);

            ret = obj.toString();
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
