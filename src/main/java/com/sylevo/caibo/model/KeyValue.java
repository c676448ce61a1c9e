/*
 * Mutable key/value string pair; the no-argument constructor leaves both fields null.
 */
package com.sylevo.caibo.model;

public final class KeyValue {
  public String key;

  public String value;
  
  public KeyValue() {
    
  }
  
  public KeyValue(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
