package com.zentarex.widget;

/**
 * 列表标识接口
 */
public interface MatchListMarker {
}
