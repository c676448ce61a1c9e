/*
 * Plain holder of an item's title, content, url, image url, date and author, all public strings
 * with no behaviour.
 */
package com.sylevo.caibo.model;

public final class ContentInfo {
  public String title;

  public String content;

  public String url;

  public String imageUrl;

  public String date;

  public String author;
}
