/*
 * Builds a topic tag from a JSON object through fillFrom and prints it as the name wrapped in hash
 * marks.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonObject;

public final class TopicTag {

  /**
   * 主题id
   */
  public String id;

  /**
   * 主题名称
   */
  public String name;

  public int countAll;

  public boolean commentsEnabled;

  public static TopicTag parse(JsonObject jo) {
    TopicTag tag = new TopicTag();
    fillFrom(jo, tag);
    return tag;
  }

  /**
   * A null tag is a no-op; name is read first, so if its getString throws, id, countAll and
   * commentsEnabled keep their prior values and the exception is only printed.
   */
  public static void fillFrom(JsonObject jo, TopicTag tag) {
    try {
      if (tag != null) {
        tag.name = jo.getString("name");
        tag.id = jo.optString("id", "");
        tag.countAll = jo.optInt("count_all", 0);
        tag.commentsEnabled = jo.optInt("isCc", 0) != 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * For example name abc gives #abc#, and a null name gives #null#.
   */
  public final String toString() {
    return "#" + name + "#";
  }
}
