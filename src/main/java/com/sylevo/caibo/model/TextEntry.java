/*
 * Text record with name, time, text and type strings and a count starting at zero; the
 * one-argument constructor sets only text.
 */
package com.sylevo.caibo.model;

public final class TextEntry {

  public String name;

  public String time;
  
  public String text;
  
  public String type;
  
  public int count = 0;
  
  public TextEntry() {
    
  }
  
  public TextEntry(String text) {
    this.text = text;
  }
}
