/*
 * Turns a JSON array of ad objects into an AdList whose items list holds one AdItem per element,
 * in array order, copying each field by key with empty strings for absent text fields.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import java.io.Serializable;
import java.util.ArrayList;

public final class AdList implements Serializable {

  public ArrayList<AdItem> items = new ArrayList<AdItem>();

  /**
   * When this returns normally the result is never null: the AdList exists before the text is
   * parsed, so a JsonException returns it empty or holding the items added before the failing
   * element.
   */
  public static AdList parse(String jsonString) {
    AdList adList = null;
    try {
      adList = new AdList();
      JsonArray ja = new JsonArray(jsonString);
      for (int i = 0; i < ja.length(); i++ ) {
        JsonObject jo = ja.getJsonObject(i);
        AdItem ai = new AdItem();
        ai.isEffect = jo.getBoolean("iseffect");
        ai.title = jo.optString("title", "");
        ai.text = jo.optString("text", "");
        ai.topicId = jo.optString("topicid", "");
        ai.weight = jo.optString("weight", "");
        ai.name = jo.optString("name", "");
        ai.stopDate = jo.optString("stop_date", "");
        ai.picUrl = jo.optString("picurl", "");
        ai.type = jo.optString("type", "");
        ai.startDate = jo.optString("start_date", "");
        ai.typeId = jo.optString("typeId", "");
        ai.flag = jo.optString("flag", "");
        adList.items.add(ai);
      }
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return adList;
  }
}
