/*
 * Plain holder of one FAQ entry's title and content, owned by a FAQHelpActivity.
 */
package com.sylevo.caibo.activity;

final class FaqItem {
    final FAQHelpActivity activity;
    String content;
    String title;

    FaqItem(FAQHelpActivity activity) {
        this.activity = activity;
    }
}
