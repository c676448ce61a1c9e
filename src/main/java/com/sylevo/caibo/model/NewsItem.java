/*
 * Turns a JSON array of news entries into a list of NewsItem objects, one for each element that
 * reads without error. Missing text fields are set to empty text.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class NewsItem {
    public String title;// 新闻标题
    public String topicId;// 新闻id
    public String image;// 新闻图片地址
    public String content;// 内容

    public static NewsItem instance;
    List<NewsItem> list = null;// 新闻列表

    /**
     * desc:获取新闻列表
     */
    public final List<NewsItem> parseList(JsonArray array) {
        // Each call replaces the list field with a new list, which is also the return value.
        list = new ArrayList<NewsItem>();
        for (int i = 0; i < array.length(); i++) {
            JsonObject object;
            try {
                // An element whose reads throw JsonException is skipped, and the loop continues.
                // An element that is not a JsonObject makes this cast throw ClassCastException,
                // which the catch does not handle.
                object = (JsonObject) array.get(i);
                NewsItem item = new NewsItem();
                item.title = object.getString("newstitle", "");
                item.content = object.getString("rec_content", "");
                item.image = object.getString("image_s", "");
                item.topicId = object.getString("topicId", "");// 新闻ID
                list.add(item);
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }
        return list;
    }


}
