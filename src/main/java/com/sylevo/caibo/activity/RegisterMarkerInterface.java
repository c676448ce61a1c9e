package com.sylevo.caibo.activity;

/**
 * 标志接口类
 *
 */
public interface RegisterMarkerInterface {
}
