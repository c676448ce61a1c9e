/*
 * Serializable base class holding a private version number that starts at zero.
 */
package com.sylevo.caibo.model;

import java.io.Serializable;

/**
 * desc:基类
 */
public class BaseBean implements Serializable {
	private int version = 0;//版本号


}
