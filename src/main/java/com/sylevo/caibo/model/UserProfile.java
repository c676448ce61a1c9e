/*
 * Maps a user JSON object onto a UserProfile, trying alternate key names for the id, avatar, new
 * topic and relation fields.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.TextUtils;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

public final class UserProfile {

  public String userId;

  /**
   * 昵称
   */
  public String nickName;

  /**
   * 头像
   */
  public String midImage;

  public String bigImage;

  public int userType;
  
  public byte sex = 2;
  
  public int authentication;
  
  public int bindMobile;

  public String vip;

  public String sessionId;

  public String relation;

  public String userName;

  public String newTopic;
  
  public String legacyId;

  public String extra1;

  public String extra2;

  public String extra3;

  public String extra4;

  /**
   * 备注
   */
  public String remark = "";

  /**
   * Unlike the other parsers in this package, a JsonException from fillFrom propagates to the
   * caller.
   */
  public static UserProfile parse(JsonObject jo)throws JsonException {
    UserProfile up = new UserProfile();
    fillFrom(jo, up);
    return up;
  }

  /**
   * A null profile is ignored. Fallbacks run userId then id, mid_image then image, newTopic then
   * newtopic, and isAtt then is_relation; bigImage, newTopic and userName are assigned only when
   * their key exists, so otherwise they keep their prior values.
   */
  public static void fillFrom(JsonObject jo, UserProfile up)throws JsonException {
    if (up != null) {
      if (jo.optString("userId", null) != null) {
        up.userId = jo.optString("userId", "");
      } else {
        up.userId = jo.optString("id", "");
      }

      if (jo.optString("mid_image", null) != null) {
        up.midImage = jo.optString("mid_image", "");
      } else {
        up.midImage = jo.optString("image", "");
      }
      if (jo.optString("big_image", null) != null) {
        up.bigImage = jo.optString("big_image", "");
      }
      up.nickName = jo.optString("nick_name", "");
      up.userType = jo.optInt("usertype", 0);
      // sex starts at 2, but an absent key sets it to 0, and the int is narrowed to a byte.
      up.sex = (byte)jo.optInt("sex", 0);
      String s = jo.optString("newTopic", null);
      if(s==null) {
        s = jo.optString("newtopic", null);
      }
      if (s != null) {
        // Only a new topic that is present gets HTML-decoded; its absence leaves newTopic
        // unchanged.
        up.newTopic = TextUtils.decodeHtml(s);
      }
      up.vip = jo.optString("vip", "");
      up.authentication = jo.optInt("authentication", 0);
      up.bindMobile = jo.optInt("isbindmobile", 0);
      up.sessionId = jo.optString("session_id", "");
      if(jo.optString("user_name", null) != null){
        up.userName = jo.getString("user_name");
      }
      up.relation = jo.optString("isAtt", null);
      if(up.relation == null) {
        up.relation = jo.optString("is_relation", "");
      }
    }
  }
}
