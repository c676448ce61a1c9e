/*
 * BetCallback for ForcastAnalyseFragment. onAction reads neither its code nor its arguments, so
 * every call returns the same result.
 */
package com.sylevo.fragment;

import com.zentarex.control.BetCallback;

// Always reports the event as handled.
final class TrueEventHandler
    implements BetCallback
{

    final ForcastAnalyseFragment owner;

    @Override
    public final boolean onAction(int i, Object... aobj)
    {
        return true;
    }

    TrueEventHandler(ForcastAnalyseFragment forcastanalysefragment)
    {
        owner = forcastanalysefragment;
    }
}
