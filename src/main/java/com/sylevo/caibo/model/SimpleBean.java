/*
 * Name and value strings held in package-visible fields and assigned through two public setters.
 */
package com.sylevo.caibo.model;

public final class SimpleBean {

  String name;
  
  String value;

  public final void setName(String name) {
    this.name = name;
  }

  public final void setValue(String value) {
    this.value = value;
  }
  
  
}
