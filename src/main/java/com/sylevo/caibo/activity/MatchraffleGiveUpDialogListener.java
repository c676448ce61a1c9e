/*
 * Handles a raffle dialog's result. Result 0 submits a RegisterRequest built from the dialog's
 * four values. Result -1 opens a second dialog asking whether to give up, whose answer goes to
 * MatchraffleGiveUpConfirmListener.
 */
package com.sylevo.caibo.activity;

import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.lottery.response.RegisterRequest;
import com.sylevo.app.ticket.ClientConfig;
import com.zentarex.control.AlarmDialog2;

final class MatchraffleGiveUpDialogListener implements com.zentarex.control.BetCallback {
    final MatchraffleActivity activity;

    MatchraffleGiveUpDialogListener(MatchraffleActivity matchraffleactivity)
    {
        activity = matchraffleactivity;
    }

    @Override
    public final boolean onAction( int i, Object... aobj )
    {
        if( i == 0 )
        {
            // aobj must carry at least four non-null values, taken in order as code, password,
            // nickname and email; fewer throws ArrayIndexOutOfBoundsException and a null entry
            // throws NullPointerException.
            String s = aobj[0].toString();
            String s1 = aobj[1].toString();
            String s2 = aobj[2].toString();
            String s3 = aobj[3].toString();
            RequestDispatcher dispatcher = activity.requestSender;
            String s4 = activity.getClass().getName();
            BaseMessageCallback basemessagecallback = activity.getDataCallback();
            ClientConfig clientconfig = MatchraffleActivity.getClientConfig();
            // The logged-in username is sent as the phone field.
            String s5 = activity.getLoginUsername();
            RegisterRequest registerrequest = new RegisterRequest( basemessagecallback, clientconfig );
            registerrequest.setPhone(s5);
            registerrequest.setCode(s);
            registerrequest.setPassword(s1);
            registerrequest.setNickname(s2);
            registerrequest.setEmail(s3);
            // The activity's class name is passed along with the request, and the reply goes to
            // the activity's data callback.
            dispatcher.send( s4, registerrequest );
            activity.isFirst = true;
        } else
        if( i == -1 )
        {
            // isFirst is false while the give-up confirmation is open.
            activity.isFirst = false;
            ( new AlarmDialog2( activity.context, 1, new MatchraffleGiveUpConfirmListener( this ), "\u63D0\u9192", 
            		"\u60A8\u786E\u5B9A\u8981\u653E\u5F03\u6240\u6709\u5956\u54C1?" ) ).show();
        }
        // True after a submit and false after -1; any other result returns isFirst unchanged.
        return activity.isFirst;
    }
}
