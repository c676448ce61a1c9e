/*
 * Parses a JSON object into four string fields, each read from its own key.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import java.io.Serializable;

public final class ConfigInfo implements Serializable {

  public String alpha;

  public String beta;

  public String gamma;

  public String delta;

  /**
   * An absent key gives an empty string; if building the JsonObject throws JsonException it is
   * printed and the instance comes back with all four fields still null.
   */
  public static ConfigInfo parse(String jsonString) {
    ConfigInfo configInfo = null;
    try {
      configInfo = new ConfigInfo();
      JsonObject jsonObject = new JsonObject(jsonString);
      configInfo.alpha = jsonObject.optString("ttwd", "");
      configInfo.beta = jsonObject.optString("lmss", "");
      configInfo.gamma = jsonObject.optString("mr4x1", "");
      configInfo.delta = jsonObject.optString("tthd", "");
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return configInfo;
  }
}
