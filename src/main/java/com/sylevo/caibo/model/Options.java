/*
 * Plain settings holder with eleven string options, two int counts and two boolean flags, kept in
 * package-visible fields and reached from outside the package through public getters and setters.
 * Nothing is validated or derived; each accessor only reads or writes its own field.
 */
package com.sylevo.caibo.model;

public final class Options {

  boolean flagOne = false;

  /**
   * String options start as null, so a getter called before its setter returns null.
   */
  String option1;

  /**
   * Counts default to 0 and accept any int, including negatives; no range is checked.
   */
  int count1;

  String option2;

  String option3;

  String option4;

  String option5;

  String option6;

  String option7;

  String option8;

  String option9;

  String option10;

  /**
   * flagTwo and count2 are independent of flagOne and count1; no setter changes any field but its
   * own.
   */
  boolean flagTwo = false;

  int count2;

  String option11;

  public final String getOption11() {
    return option11;
  }

  /**
   * Setters simply overwrite, so calling one twice keeps only the last value.
   */
  public final void setCount1(int count1) {
    this.count1 = count1;
  }

  public final void setOption11(String option11) {
    this.option11 = option11;
  }

  public final void setFlagTwo(boolean flagTwo) {
    this.flagTwo = flagTwo;
  }

  public final void setCount2(int count2) {
    this.count2 = count2;
  }

  public final void setOption1(String option1) {
    this.option1 = option1;
  }

  public final void setFlagOne(boolean flagOne) {
    this.flagOne = flagOne;
  }

  public final boolean isFlagTwo() {
    return flagTwo;
  }

  public final String getOption1() {
    return option1;
  }

  public final void setOption2(String option2) {
    this.option2 = option2;
  }

  public final String getOption2() {
    return option2;
  }

  public final void setOption3(String option3) {
    this.option3 = option3;
  }

  public final String getOption4() {
    return option4;
  }

  public final void setOption4(String option4) {
    this.option4 = option4;
  }

  public final int getCount1() {
    return count1;
  }

  public final void setOption5(String option5) {
    this.option5 = option5;
  }

  public final int getCount2() {
    return count2;
  }

  public final void setOption6(String option6) {
    this.option6 = option6;
  }

  public final String getOption5() {
    return option5;
  }

  public final void setOption7(String option7) {
    this.option7 = option7;
  }

  public final String getOption6() {
    return option6;
  }

  public final void setOption8(String option8) {
    this.option8 = option8;
  }

  public final String getOption7() {
    return option7;
  }

  public final void setOption9(String option9) {
    this.option9 = option9;
  }

  public final void setOption10(String option10) {
    this.option10 = option10;
  }

  public final boolean isFlagOne() {
    return flagOne;
  }

  public final String getOption8() {
    return option8;
  }

  public final String getOption10() {
    return option10;
  }
}
