/*
 * Parses a software update reply into update note lines, an update state, a popup flag, an update
 * address, an update type and a version.
 */
package com.sylevo.caibo.model;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import java.util.ArrayList;

/**
 * 软件更新信息
 * 
 */
public final class UpdateInfo {

  private String version = "";

  /**
   * 更新说明
   */
  public ArrayList<String> lines;

  /**
   * 是否更新 1 为更新 0 为不更新
   */
  public String updateState = "";

  /**
   * 更新地址
   */
  public String url = "";

  public String updateType = "";
  
  public String popup = "1";

  private String pendingVersion = "";

  public static UpdateInfo parse(JsonObject myJo) {
    UpdateInfo info = new UpdateInfo();
    try {
      // info is read first with getJsonArray; a JsonException there skips every later field,
      // leaving the initializer values, such as popup 1 and an empty updateState.
      JsonArray ja1 = myJo.getJsonArray("info");
      for(int i=0;i<ja1.length();i++){
        
      FileLogger.logDebug("updateversoninfo.updateinfo:", ja1.getJsonObject(i)
              .optString("line", ""));
          // Going through getLines creates the list lazily; with an empty info array, lines stays
          // null until someone calls getLines.
          info.getLines().add(ja1.getJsonObject(i).optString("line", ""));

      }
      // Only 0, 1 and 2 are kept; any other value or an absent key becomes -1, so for example
      // isUpdate 5 gives -1.
      if(myJo.optInt("isUpdate", -1)==1){
          info.updateState = "1";
      }else if(myJo.optInt("isUpdate", -1)==0){
          info.updateState = "0";
      }else if(myJo.optInt("isUpdate", -1)==2){
          info.updateState = "2";
      }else{
          info.updateState = "-1";
      }
      // After a successful parse a missing popup becomes 0, even though the field starts as 1.
      info.popup= myJo.optString("popup", "0");
      FileLogger.logDebug("updateversoninfo.popup", info.popup);
      info.url = myJo.optString("add", "");
      FileLogger.logDebug("updateversoninfo.Url:", info.url);

      info.updateType = myJo.optString("update_type", "");
      FileLogger.logDebug("updateversoninfo.update_type:", info.updateType);

      info.version = myJo.optString("version", "");
      FileLogger.logDebug("updateversoninfo.verson:", info.version);
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return info;
  }

  public final String getVersion() {
    return version;
  }

  public final ArrayList<String> getLines() {
    if (lines == null) {
      lines = new ArrayList<String>();
    }
    return lines;
  }

  /**
   * Never returns null: a null updateState reads as an empty string.
   */
  public final String getUpdateState() {
    return updateState == null ? "" : updateState;
  }
}
