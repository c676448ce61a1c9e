/*
 * Holds paging counters together with text and URL fields for one configuration or list entry,
 * through final getters and setters that do no validation. It also offers a static helper that
 * splits a string at its first dash. The finished flag can only be switched on, and content and
 * remark start as "" while the other strings start as null.
 */
package com.sylevo.lottery.bet;

public final class ConfigBean {
    /**
     * These counters accept any int, including negatives and zero, because their setters store
     * values unchecked.
     */
    int totalCount;
    int pageIndex;
    int pageSize;
    int offset;
    String url;
    String title;
    String subtitle;
    String extra;
    String remark = "";
    String tag;
    String coverUrl;
    String thumbnail;
    String summary;
    String badge;
    String nickname;
    String note;
    String author;
    String description;
    String label;
    boolean finished = false;
    String content = "";

    // Splits at the first dash; yields two empty parts when there is no dash.
    public static String[] splitOnDash(String value) {
        // The limit of 2 keeps every later dash in the second part, so "a-b-c" gives "a" and
        // "b-c". A trailing dash is kept as an empty part: "abc-" gives "abc" and "". A null value
        // throws.
        String[] parts = value.split("-", 2);
        if (parts.length != 2) {
            return new String[]{"", ""};
        }
        return parts;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setPageSize(int size) {
        this.pageSize = size;
    }

    public final void setTitle(String t) {
        this.title = t;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final void setPageIndex(int index) {
        this.pageIndex = index;
    }

    public final void setAuthor(String a) {
        this.author = a;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setTotalCount(int count) {
        this.totalCount = count;
    }

    public final void setSummary(String s) {
        this.summary = s;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setOffset(int off) {
        this.offset = off;
    }

    public final void setUrl(String u) {
        this.url = u;
    }

    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final void setLabel(String l) {
        this.label = l;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final void setCoverUrl(String c) {
        this.coverUrl = c;
    }

    public final String getBadge() {
        return this.badge;
    }

    public final void setThumbnail(String t) {
        this.thumbnail = t;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setBadge(String b) {
        this.badge = b;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setDescription(String d) {
        this.description = d;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final void setExtra(String e) {
        this.extra = e;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setSubtitle(String s) {
        this.subtitle = s;
    }

    /**
     * Stays false until markFinished is called.
     */
    public final boolean isFinished() {
        return this.finished;
    }

    public final void setContent(String c) {
        this.content = c;
    }

    /**
     * Nothing here resets the flag, so once marked, an instance stays finished.
     */
    public final void markFinished() {
        this.finished = true;
    }

    public final void setRemark(String r) {
        this.remark = r;
    }

    /**
     * Returns "" rather than null until setContent stores something else.
     */
    public final String getContent() {
        return this.content;
    }

    public final void setNickname(String n) {
        this.nickname = n;
    }

    /**
     * Returns "" unless setRemark has replaced the initial value.
     */
    public final String getRemark() {
        return this.remark;
    }

    public final void setTag(String t) {
        this.tag = t;
    }

    /**
     * Returns null until setNickname is called, because nickname has no initial value.
     */
    public final String getNickname() {
        return this.nickname;
    }

    public final void setNote(String n) {
        this.note = n;
    }

    public final String getTag() {
        return this.tag;
    }

    /**
     * Returns null until setNote is called.
     */
    public final String getNote() {
        return this.note;
    }
}
