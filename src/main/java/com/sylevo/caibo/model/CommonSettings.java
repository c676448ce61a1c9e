/*
 * Setting record extending BaseBean that keeps a name and a value, both starting as empty strings
 * so the getters return "" until a setter runs.
 */
package com.sylevo.caibo.model;

public final class CommonSettings extends BaseBean {

  private String name = "";

  private String value = "";

  private String extra = "";

  private boolean enabled = false;

  public final String getName() {
    return name;
  }

  public final void setName(String value) {
    this.name = value;
  }

  public final String getValue() {
    return value;
  }

  public final void setValue(String value) {
    this.value = value;
  }

}
