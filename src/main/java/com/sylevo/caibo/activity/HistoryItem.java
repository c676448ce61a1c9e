/*
 * Data holder for one past draw, filled field by field by the parser in this package; it has no
 * setters. Its many getters are aliases over three fields: the issue-style getters return title,
 * the number and result getters (getBlue among them) return detail, and getRed, getDrawDate and
 * getPrize return subtitle.
 */
package com.sylevo.caibo.activity;

/**
 * One past draw of a number lottery, parsed by NumLotteryActivity.parseOptions from a
 * "|"-separated line: title is the issue, detail the drawn numbers, and a line of three or more
 * fields puts its middle field in subtitle.
 */
public final class HistoryItem {
    /**
     * Package-private and written directly by the parser; title backs every issue getter.
     */
    String title;
    String subtitle;
    String detail;
    String extraOne;
    String extraTwo;
    String extraThree;
    String bigSmallRatio;
    String oddEvenRatio;
    String typeSuffix;
    /**
     * The owning activity, stored as passed to the constructor and not read in this class.
     */
    final NumLotteryActivity activity;

    HistoryItem(NumLotteryActivity activity) {
        this.activity = activity;
    }

    public final String getIssue() {
        return this.title;
    }

    public final String getIssueNo() {
        return this.title;
    }

    public final String getIssueNumber() {
        return this.title;
    }

    public final String getIssueLabel() {
        return this.title;
    }

    public final String getNumbers() {
        return this.detail;
    }

    public final String getDrawNumber() {
        return this.detail;
    }

    public final String getDrawNumbers() {
        return this.detail;
    }

    public final String getWinningNumber() {
        return this.detail;
    }

    public final String getWinningNumbers() {
        return this.detail;
    }

    public final String getResult() {
        return this.detail;
    }

    /**
     * Returns detail, the same string as getNumbers and the other result getters.
     */
    public final String getBlue() {
        return this.detail;
    }

    /**
     * This getter and the next two return subtitle, which stays null when the parsed line had
     * fewer than three fields.
     */
    public final String getRed() {
        return this.subtitle;
    }

    public final String getDrawDate() {
        return this.subtitle;
    }

    public final String getPrize() {
        return this.subtitle;
    }
}
