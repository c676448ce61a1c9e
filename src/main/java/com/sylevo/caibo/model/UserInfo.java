/*
 * Builds a user session record from a JSON reply plus a login name that the caller passes in.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import java.io.Serializable;

public final class UserInfo implements Serializable {

    public String sessionId;

    public String accessToken;

    public String random;

    public String digest;

    public String userName;
    
    public String trueName;
    
    public String idNumber;
    
    public String weiboName;
    
    public String systemTime;//系统时间
    public String type;
    public String isBindMobile;
    public String partnerId;
    public String unionStatus;
    public String unionId;
  /**
   * 用户名
   */
  public String credential;

  /**
   * 用户id
   */
  public String userId;

  public String nickName;
  public String midImage;

  /**
   * ui is created only after the text parses as an object, so unparseable input returns null;
   * every field except credential defaults to an empty string when its key is missing.
   */
  public static UserInfo parse(String jsonString, String loginName) {
    JsonObject jo;
    UserInfo ui = null;
    try {
      jo = new JsonObject(jsonString);
      ui = new UserInfo();
      ui.credential = loginName;
      ui.userId = jo.optString("userId", "");
      ui.type = jo.optString("type", "");
      ui.nickName = jo.optString("nick_name", "");
      ui.midImage=jo.optString("mid_image","");
      ui.unionStatus=jo.optString("untion_status","");
      ui.systemTime = jo.optString("systemtime", "");
      ui.sessionId = jo.optString("session_id", "");
      ui.unionId=jo.optString("unionId","");
      ui.userName = jo.optString("user_name","");
      ui.partnerId = jo.optString("partnerid","");
      ui.isBindMobile = jo.optString("isbindmobile","");
      ui.trueName = jo.optString("true_name","");
      ui.idNumber = jo.optString("id_number","");
      ui.accessToken = jo.optString("accesstoken","");
      ui.digest = jo.optString("digest","");
      ui.weiboName = jo.optString("wb_name","");
      ui.random = jo.optString("ran","");
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return ui;
  }
}
