/*
 * Splits a record on "||" into up to nine string fields, part0 to part8. Fields past the end of
 * the record stay null, and any beyond the ninth are dropped.
 */
package com.sylevo.caibo.activity;

final class PipeSeparatedRecord {
  final BonusOptimizeActivity activity;
  String part0;
  String part1;
  String part2;
  String part3;
  String part4;
  String part5;
  String part6;
  String part7;
  String part8;

  // Fields of the record are separated by "||"
  public PipeSeparatedRecord(BonusOptimizeActivity activity, String record) {
    this.activity = activity;
    // The pipes are escaped because split takes a regex. Trailing empty fields are removed, so
    // "a||b||" fills only part0 and part1.
    String[] parts = record.split("\\|\\|");
    if(parts.length > 0) {
      this.part0 = parts[0];
    }

    if(parts.length > 1) {
      this.part1 = parts[1];
    }

    if(parts.length > 2) {
      this.part2 = parts[2];
    }

    if(parts.length > 3) {
      this.part3 = parts[3];
    }

    if(parts.length > 4) {
      this.part4 = parts[4];
    }

    if(parts.length > 5) {
      this.part5 = parts[5];
    }

    if(parts.length > 6) {
      this.part6 = parts[6];
    }

    if(parts.length > 7) {
      this.part7 = parts[7];
    }

    if(parts.length > 8) {
      this.part8 = parts[8];
    }

  }
}
