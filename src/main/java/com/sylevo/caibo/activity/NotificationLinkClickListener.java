package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;

import com.zentarex.widget.ValueSelectListener;

/**
 * Handles taps on notification links. Type 1 is a user and type 2 a topic, and both need a login
 * or the login screen opens. Type 3 is a URL.
 */
final class NotificationLinkClickListener
  implements ValueSelectListener
{
  final NotificationDetailActivity activity;

  NotificationLinkClickListener(NotificationDetailActivity paramNotificationDetailActivity)
  {
    this.activity = paramNotificationDetailActivity;
  }

  @Override
  public final boolean onValueSelected(String paramString, int paramInt)
  {
    switch (paramInt)
    {
    case 1:
      {
        if (!NotificationDetailActivity.isLoggedIn())
        {
          Intent localIntent = new Intent(this.activity, LoginActivity.class);
          this.activity.startActivity(localIntent);
          break;
        }
        // Drops the first character of the link text before looking up the user.
        NotificationDetailActivity.openUserProfile(this.activity, paramString.substring(1));
        break;
      }
    case 2:
      {
        if (!NotificationDetailActivity.isLoggedIn())
        {
          Intent localIntent = new Intent(this.activity, LoginActivity.class);
          this.activity.startActivity(localIntent);
          break;
        }
        // strip the surrounding '#' of a topic
        if (paramString.startsWith("#"))
          paramString = paramString.substring(1);
        // Each '#' is removed independently. For example, "#tag#" gives "tag" and "#tag" also
        // gives "tag".
        String str = paramString.endsWith("#") ? paramString.substring(0, paramString.length() - 1) : paramString;
        Intent localIntent = TimeLineTopicActivity.topicIntent(this.activity.context, str);
        this.activity.startActivity(localIntent);
        break;
      }
    case 3:
      {
        // URL links open with ACTION_VIEW and need no login.
        Uri localUri = Uri.parse(paramString);
        Intent localIntent = new Intent("android.intent.action.VIEW", localUri);
        this.activity.startActivity(localIntent);
        break;
      }
    default:
      break;
    }
    // Returns false for every link type.
    return false;
  }
}
