/*
 * Maps a topic or post JSON object onto a Tweet and back. fillFrom copies each field, trying
 * alternate key names where either may be sent, turns face image tags into bracketed codes through
 * replaceFaces before decoding HTML in the content, and, when an original id is present, builds a
 * nested repost Tweet from the *_ref keys. parse, parseList and parseCounts each start from a new
 * Tweet, and toJsonString writes the fields back under keys that fillFrom reads. Errors are
 * printed rather than thrown, so callers may get partly filled objects.
 */
package com.sylevo.caibo.model;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TextUtils;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Tweet implements Serializable {

  /**
   * 主题类型
   */
  public int type = -1;

  public String title;

  /**
   * 主题id
   */
  public String topicId;

  public String content;

  /**
   * 附件类型
   */
  public byte attachType;

  public boolean active;

  /**
   * 用户id
   */
  public String userId;

  public String attach;

  /**
   * 小图
   */
  public String attachSmall;

  public String source;

  public String timeFormat;

  /**
   * 主机名地址
   */
  public String site;

  /**
   * 转发数量
   */
  public int countZf;

  /**
   * 评论数量
   */
  public int countPl;

  public int countSc;

  // 新闻标题
  public String newsTitle;

  public String imageS;

  public String imageB;

  // 新闻类型
  public String newsType;

  // 新闻简介
  public String intro;

  public String lotteryId;

  public boolean isCc;

  /**
   * 头像(url形式)
   */
  public String midImage;
  /**
   * 用户昵称
   */
  public String nickName;

  public String vip;

  public String issue;

  public String typeNews1;

  public String status;

  // 原发消息
  public String originalId;
  
  public String oriDelFlag;
  
  public String oriDelMsg;

  // 博客分类
  public String blogType;

  public String blogCount;

  /**
   * 转发的原主题
   */
  public Tweet repost;

  /**
   * Matches a whole face image tag: an http src with any host and optional path, ending in
   * /style/images/faces/F, one or more digits, .gif and a closing "/>.
   */
  private static Pattern FACE_PATTERN = Pattern
      .compile("<img src=\"http://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?/style/images/faces/F[0-9]+.gif\"/>");

  public static Tweet parse(JsonObject jo) {
    Tweet tweet = new Tweet();
    fillFrom(jo, tweet);
    return tweet;
  }

  // 将字符串中特定的表情转为我们需要的表情字符串例如
  // <img src="http://.../style/images/faces/F123.gif"/>转为[123]
  public static String replaceFaces(String srcString) {
    StringBuffer sb = new StringBuffer();
    // index marks how much of srcString has been copied so far; text between matches is appended
    // unchanged.
    int index = 0;
    Matcher matcher = FACE_PATTERN.matcher(srcString);
    while (matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
      if (end > start && start >= 0) {
        sb.append(srcString.substring(index, start));
        String string = srcString.substring(start, end);
        // The ten characters from the digits to the end are digits, .gif and "/>, so for a match
        // ending F123.gif"/> eIndex lands on the 1 and element is 123; exactly three characters
        // are taken.
        int eIndex = string.length() - 10;
        String element = string.substring(eIndex, eIndex + 3);
        sb.append("[" + element + "]");
        index = end;
      }
    }
    // Appends whatever follows the last match, or the whole input when nothing matched.
    if (index < srcString.length()) {
      sb.append(srcString.subSequence(index, srcString.length()));
    }
    return sb.toString();
  }

  /**
   * A null tweet is a no-op. Keys are read one by one into the given tweet, so an exception part
   * way through leaves earlier fields set and later ones unchanged, and it is printed, not thrown.
   */
  public static void fillFrom(JsonObject jo, Tweet tweet) {
    String html;
    try {
      if (tweet != null) {

        if (jo.optString("topicid", null) != null) {

          tweet.topicId = jo.optString("topicid", "");
        } else if (jo.optString("id", "") != null) {
          tweet.topicId = jo.optString("id", "");
        }

        // The int is narrowed to a byte, so values outside -128..127 wrap; for example 300 becomes
        // 44.
        tweet.attachType = (byte)jo.optInt("attach_type", 0);

        // Only the exact string 1 marks the tweet active; 0, true or an absent key leave it
        // inactive.
        tweet.active = jo.optString("isActive", "0").equals("1");

        if (jo.optString("title", null) != null) {
          tweet.title = jo.optString("title", null);

        } else {

          tweet.title = jo.optString("rec_title", null);

        }

        tweet.attach = jo.optString("attach", null);

        tweet.attachSmall = jo.optString("attach_small", null);

        tweet.site = jo.optString("site", null);

        // -1 serves as the absent marker: count_zf is used when present, otherwise count_zt, and a
        // literal -1 in count_zf also falls through to count_zt.
        if (jo.optInt("count_zf", -1) != -1) {

          tweet.countZf = jo.optInt("count_zf", 0);
        } else {
          tweet.countZf = jo.optInt("count_zt", 0);
        }

        tweet.countPl = jo.optInt("count_pl", 0);

        tweet.countSc = jo.optInt("count_sc", 0);

        if (jo.optString("userid", null) != null) {
          tweet.userId = jo.optString("userid", "");
        } else {
          tweet.userId = jo.optString("userId", "");
        }

        tweet.source = jo.optString("source", null);

        tweet.isCc = jo.optInt("isCc", 0) != 0;

        if (jo.optString("content", null) != null) {
          tweet.content = jo.optString("content", "");
        } else {
          tweet.content = jo.optString("rec_content", "");

        }

        // Face tags are replaced on the text as received, and decodeHtml runs only on that result.
        tweet.content = replaceFaces(tweet.content);
        html = tweet.content;
        tweet.content = TextUtils.decodeHtml(html);

        tweet.midImage = jo.optString("mid_image", "");

        tweet.nickName = jo.optString("nick_name", "");

        FileLogger.logDebug("Tweet", "mAuthorNickname:" + tweet.nickName);
        // timeformate is preferred; date_created is the fallback, giving an empty string when both
        // are absent.
        if (jo.optString("timeformate", null) != null) {

          tweet.timeFormat = jo.getString("timeformate");
        } else {
          tweet.timeFormat = jo.optString("date_created", "");

        }

        tweet.type = jo.optInt("type", -1);

        tweet.vip = jo.optString("vip", "");

        FileLogger.logDebug("Tweet", "isVip:" + tweet.vip);

        // originalId stays null when orignal_id is absent, and it alone decides below whether a
        // repost can be built.
        tweet.originalId = jo.optString("orignal_id", null);

        tweet.status = jo.optString("status", "");

        // These news and lottery fields are assigned only when their key is present; otherwise
        // they keep their prior value, which is null on a fresh Tweet.
        if (jo.optString("lottery_id", null) != null) {
          tweet.lotteryId = jo.optString("lottery_id", "");
        }

        if (jo.optString("newstitle", null) != null) {
          tweet.newsTitle = jo.optString("newstitle", "");
        }
        if (jo.optString("image_s", null) != null) {
          tweet.imageS = jo.optString("image_s", "");
        }
        if (jo.optString("image_b", null) != null) {
          tweet.imageB = jo.optString("image_b", "");
        }
        if (jo.optString("news_type", null) != null) {
          tweet.newsType = jo.optString("news_type", "");
        }
        if (jo.optString("intro", "") != null) {
          tweet.intro = jo.optString("intro", "");
        }
        if (jo.optString("issue", "") != null) {
          tweet.issue = jo.optString("issue", "");
        }

        if (jo.optString("type_news1", "") != null) {
          tweet.typeNews1 = jo.optString("type_news1", "");
        }
        // blogType is set only for a non-empty blogtype, so an empty value leaves it null on a
        // fresh Tweet.
        if (jo.optString("blogtype", "") != null
            && !"".equals(jo.optString("blogtype", ""))) {
          tweet.blogType = jo.optString("blogtype", "");
        }
        if (jo.optString("blogCount", "") != null) {
          tweet.blogCount = jo.optString("blogCount", "");
        }
        // repost
        if (tweet.originalId != null && tweet.originalId.length() > 0
            && !tweet.originalId.equals("0")) {
          Tweet t = new Tweet();
          t.oriDelFlag=jo.optString("oriDelFlag","");
          t.oriDelMsg=jo.optString("oriDelMsg","");
          // The nested Tweet is attached only if oriDelFlag is 2 or topicid_ref is present;
          // otherwise tweet.repost is left as it was.
          if(t.oriDelFlag.equals("2")||jo.optString("topicid_ref", null) != null){
            
          t.topicId = jo.optString("topicid_ref", "");

          t.attachType = (byte)jo.optInt("attach_type_ref", 0);

          t.title = jo.optString("title_ref", null);

          t.attach = jo.optString("attach_ref", null);

          t.attachSmall = jo.optString("attach_small_ref", null);

          t.site = jo.optString("site_ref", null);

          t.countZf = jo.optInt("count_zf_ref", 0);

          t.countPl = jo.optInt("count_pl_ref", 0);

          t.countSc = jo.optInt("count_sc_ref", 0);

          t.userId = jo.optString("userid_ref", "");

          t.source = jo.optString("source_ref", null);

          t.content = jo.optString("content_ref", "");
          // With oriDelFlag 2 the repost text comes from oriDelMsg instead of content_ref, then
          // goes through the same face and HTML steps as the main content.
          if(t.oriDelFlag.equals("2")){
            t.content = replaceFaces(t.oriDelMsg);
          }else{
          t.content = replaceFaces(t.content);

          }
          html = t.content;
          t.content = TextUtils.decodeHtml(html);
          t.midImage = jo.optString("mid_image_ref", "");

          t.nickName = jo.optString("nick_name_ref", "");

          if (jo.optString("lottery_id_ref", null) != null) {
            t.lotteryId = jo.optString("lottery_id_ref", "");
          }
          tweet.repost = t;
          }

        } else {
          // Clearing repost matters when fillFrom refills a Tweet that earlier held one.
          tweet.repost = null;
        }

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Puts this Tweet first, then whatever TopicPost.fromJson returns for each element of the
   * commonList array string; if that array cannot be parsed, the JsonException is printed and
   * items keeps what was already added.
   */
  private static void parseWithList(JsonObject jo, ArrayList<Object> items) {
    Tweet tweet = new Tweet();
    fillFrom(jo, tweet);
    items.add(tweet);
    try {
      JsonArray ja = new JsonArray(jo.optString("commonList", null));
      int cc = ja.length();
      for (int i = 0; i < cc; i++ ) {
        items.add(TopicPost.fromJson(ja.getJsonObject(i)));
      }
    } catch (JsonException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns a mixed list: element 0 is the Tweet, and any later elements come from
   * TopicPost.fromJson.
   */
  public static ArrayList<Object> parseList(JsonObject jo) {
    ArrayList<Object> items = new ArrayList<Object>();
    parseWithList(jo, items);
    return items;
  }

  /**
   * 解析评论数
   */
  public static Tweet parseCounts(JsonObject mJO) {
    Tweet tweet = new Tweet();
    try {
      if (mJO.optInt("count_zt", -1) != -1) {
        tweet.countZf = mJO.optInt("count_zt", 0);
      } else {
        tweet.countZf = mJO.optInt("count_zf", 0);
      }
      tweet.countPl = mJO.optInt("count_pl", 0);
      tweet.countSc = mJO.optInt("count_sc", 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return tweet;
  }

  /**
   * Writes fields under the keys fillFrom reads, with the share count as count_zt, so parsing the
   * output takes fillFrom's count_zt fallback. Returns null if a put throws JsonException.
   */
  public final String toJsonString() {
    JsonObject jo = new JsonObject();
    String jsonString = null;
    try {
      jo.put("topicid", topicId);
      jo.put("isActive", active ? "1" : "0");
      jo.putInt("attach_type", attachType);
      jo.put("title", title);
      if (attach != null) {
        jo.put("attach", attach);
      }
      if (attachSmall != null) {
        jo.put("attach_small", attachSmall);
      }
      jo.put("site", site);
      jo.putInt("count_zt", countZf);
      jo.putInt("count_pl", countPl);
      jo.putInt("count_sc", countSc);
      jo.put("userid", userId);
      jo.put("content", content);
      jo.put("source", source);
      jo.put("timeformate", timeFormat);
      jo.put("mid_image", midImage);
      jo.put("nick_name", nickName);
      jo.putInt("isCc", isCc ? 1 : 0);
      jo.put("type", String.valueOf(type));
      jo.put("lottery_id", lotteryId);

      // 新闻
      jo.put("newstitle", newsTitle);
      jo.put("image_s", imageS);
      jo.put("image_b", imageB);
      jo.put("news_type", newsType);
      jo.put("intro", intro);
      // 博客分类
      jo.put("blogtype", blogType);
      jo.put("blogCount", blogCount);
      // 转发
      if (repost != null) {
        jo.put("orignal_id", originalId);
        jo.put("topicid_ref", repost.topicId);
        jo.putInt("attach_type_ref", repost.attachType);
        jo.put("title_ref", repost.title);
        jo.put("attach_ref", repost.attach);

        if (repost.attach != null) {
          jo.put("attach_ref", repost.attach);
        }
        if (repost.attachSmall != null) {
          jo.put("attach_small_ref", repost.attachSmall);
        }
        jo.put("site_ref", repost.site);
        jo.putInt("count_zf_ref", repost.countZf);
        jo.putInt("count_pl_ref", repost.countPl);
        jo.putInt("count_sc_ref", repost.countSc);
        jo.put("userid_ref", repost.userId);
        jo.put("content_ref", repost.content);
        jo.put("source_ref", repost.source);
        jo.put("timeformate", timeFormat);
        jo.put("mid_image_ref", repost.midImage);
        jo.put("nick_name_ref", repost.nickName);
        jo.put("lottery_id_ref", repost.lotteryId);
      }
      // String.valueOf turns a null vip into the text null.
      jo.put("vip", String.valueOf(vip));
      jsonString = jo.toString();
    } catch (JsonException e) {
      e.printStackTrace();
    }
    return jsonString;
  }

  /**
   * 是否有图片附件
   */
  public final boolean hasAttachImages() {
    return attach != null && attach.length() != 0 && attachSmall != null
        && attachSmall.length() != 0;
  }

  /**
   * 是否有转发
   */
  public final boolean hasRepost() {
    return repost != null;
  }
}
