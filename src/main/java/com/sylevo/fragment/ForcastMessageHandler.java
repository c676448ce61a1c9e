/*
 * Routes service messages to a ForcastBaseFragment by message.what, passing arg1 along as the
 * request tag. Code 0 hands a result to the fragment's handleMessage, 3000 shows the string
 * payload as a toast and ends loading, 2000 calls onHidden, and any other code ends loading.
 * Messages that arrive while the fragment is not active are dropped. Any exception raised while
 * handling, including one from inside the fragment's handleMessage, is printed and swallowed.
 */
package com.sylevo.fragment;

import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;

final class ForcastMessageHandler extends BaseMessageCallback {

    final ForcastBaseFragment owner;

    @Override
    public final void onResult(int i, int j, int k, Object obj)
    {
        super.onResult(i, j, k, obj);
    }

    @Override
    public final void handleMessage(Message message)
    {
        try{
        int i;
        int j;
        if(!owner.active)
            return;
        i = message.what;
        j = message.arg1;
        if(i == 0)
        {
            // Every code except 2000 first clears the cache entry keyed by the fragment's class
            // name and the tag.
            CaiboApp.removeCache(owner.getClass().getName(), j);
            if(message.obj != null)
                owner.handleMessage(j, message);
        }else if(i == 3000)
        {
        	CaiboApp.removeCache(owner.getClass().getName(), j);
            if(message.obj != null)
            {
                String s = (String) message.obj;
                owner.showToast(s);
                owner.onLoadFinished();
            } else
            {
                owner.onLoadFinished();
            }
        }else if(i == 2000)
        	owner.onHidden();
        else{
        	CaiboApp.removeCache(owner.getClass().getName(), j);
    		owner.onLoadFinished();
        }
        }catch(Exception e){
        	e.printStackTrace();
        }
        
    }

    ForcastMessageHandler(ForcastBaseFragment forcastbasefragment)
    {
        owner = forcastbasefragment;
    }
}
