/*
 * Label/value string pair fixed by the constructor; outside this package it is readable only
 * through the two getters.
 */
package com.sylevo.caibo.model;

public final class LabelValue {
    String label;

    String value;

    public LabelValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return label;
    }

    public final String getValue() {
        return value;
    }

}
