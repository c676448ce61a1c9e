/*
 * Scroll callback for ForcastAnalyseFragment that passes each scroll event, along with the
 * fragment's scroll view and position, to its listener.
 */
package com.sylevo.fragment;

import com.zentarex.widget.ScrollCallback;

final class RefreshListener
    implements ScrollCallback
{

    final ForcastAnalyseFragment owner;

    RefreshListener(ForcastAnalyseFragment forcastanalysefragment)
    {
        owner = forcastanalysefragment;
    }

    @Override
    public final void onEvent()
    {
        owner.listener.onScrolled(owner.scrollView, owner.position);
    }
}
