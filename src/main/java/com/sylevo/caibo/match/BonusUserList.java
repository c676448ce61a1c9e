/*
 * Parses a reply with code, msg and a bonusUserList array into a list of TopicItem entries. Each
 * element's date, nickName, bonusAmount and flagNum go into the TopicItem's content, title, image
 * and topicId fields, so readers of users must follow that mapping. status stays 2 on success and
 * becomes 1 on any exception.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.sylevo.caibo.model.TopicItem;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;

public final class BonusUserList extends BetAction {

    public String code;

    public ArrayList<TopicItem> users;
    public String msg;
    public int status = 2;

    public static BonusUserList parse(final String jsonStr) {
        BonusUserList result = new BonusUserList();
        try {
            JsonObject jobj = new JsonObject(jsonStr);
            result.code = jobj.optString("code", null);
            result.msg = jobj.optString("msg", null);
            JsonArray jsonArray = jobj.optJsonArray("bonusUserList");
            FileLogger.logDebug("NewHOTSTARS", "jsonStr" + jsonArray);
            // Created just before the loop, so it stays null if parsing fails earlier, and entries
            // added before a mid-loop failure remain.
            result.users = new ArrayList<TopicItem>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JsonObject itemJson = jsonArray.optJsonObject(i);
                TopicItem topicItem = new TopicItem();
                topicItem.content = itemJson.optString("date", null);
                topicItem.title = itemJson.optString("nickName", null);
                topicItem.image = itemJson.optString("bonusAmount", null);
                topicItem.topicId = itemJson.optString("flagNum",null);

                result.users.add(topicItem);
            }
        } catch (Exception e) {
            result.status = 1;
            e.printStackTrace();
        }
        return result;
    }
}
