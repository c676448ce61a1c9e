/*
 * Scroll callback for ForcastJianbaoFragment that reports each scroll event to the fragment's
 * listener, passing along its scroll view and page position.
 */
package com.sylevo.fragment;

import com.zentarex.widget.ScrollCallback;

final class JianbaoRefreshListener implements ScrollCallback
{

    final ForcastJianbaoFragment owner;

    @Override
    public final void onEvent()
    {
        owner.listener.onScrolled(owner.scrollView, owner.position);
    }

    JianbaoRefreshListener(ForcastJianbaoFragment forcastjianbaofragment)
    {
        owner = forcastjianbaofragment;
    }
}
