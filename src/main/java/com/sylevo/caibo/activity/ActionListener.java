package com.sylevo.caibo.activity;

import com.zentarex.transaction.RequestGroup;

/** Takes the answers of requests sent for a screen; {@link BaseMessageCallback} is the usual one. */
public interface ActionListener extends RequestGroup {
}
