/*
 * Holds a key and a value, plus a count that starts at zero.
 */
package com.sylevo.caibo.model;

/**
 * 键－值对实体数据.<BR>
 *
 */
public final class NameValue {

	public String key;
	public String value;

	public int count = 0;

}
