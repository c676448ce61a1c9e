/*
 * Holds one mutable bet option: a key, the group code it belongs to, a display label, an integer
 * value and a sort order, each set and read through plain accessors.
 * LotteryDetail.buildSparseArray filters these by group code, parses the key as an integer and
 * stores the value as text, so keys in a group it reads must be numeric.
 */
package com.sylevo.caibo.model;

/**
 * 投注选项数据模型。
 */
public final class BetOption {
    String optionKey;    // 选项键名
    String groupCode;   // 所属分组编码
    String optionLabel;  // 选项显示文本
    int optionValue;    // 选项值
    int sortOrder;      // 排序序号

    public final int getOptionValue() {
        return optionValue;
    }

    public final void setOptionValue(int val) {
        this.optionValue = val;
    }

    public final void setOptionKey(String key) {
        this.optionKey = key;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    public final void setSortOrder(int order) {
        this.sortOrder = order;
    }

    public final void setGroupCode(String code) {
        this.groupCode = code;
    }

    public final String getOptionKey() {
        return optionKey;
    }

    public final void setOptionLabel(String label) {
        this.optionLabel = label;
    }

    public final String getGroupCode() {
        return groupCode;
    }

    public final String getOptionLabel() {
        return optionLabel;
    }
}
