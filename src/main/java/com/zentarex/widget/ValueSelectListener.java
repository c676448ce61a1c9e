package com.zentarex.widget;

/**
 * 值选择的监听器
 * 
 */
public interface ValueSelectListener {
    /**
     * 
     * @param value 选择的值
     * @param type 自定义类型
     */
    public boolean onValueSelected(String value, int type);
}
