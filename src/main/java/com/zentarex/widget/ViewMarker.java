/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.zentarex.widget;

public interface ViewMarker {

}
