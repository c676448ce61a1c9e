/*
 * Field holder for one detail line; every text field starts as "" rather than null, and the
 * activity reference is fixed at construction.
 */
package com.sylevo.caibo.activity;

/**
 * One line of a bet record's match detail ("||"-separated fields): its sequence number, bet count,
 * money, codes, state ("0" or "1") and bonus, plus a seventh field.
 */
final class BetDetailItem {
    String sequence = "";
    String count = "";
    String money = "";
    String codes = "";
    String state = "";
    String bonus = "";
    String seventh = "";
    final MyBetRecordInfoActivity activity;

    BetDetailItem(MyBetRecordInfoActivity activity) {
        this.activity = activity;
    }
}
