/*
 * Acts on a tapped link in a notification's text according to its type. Type 1 opens a user
 * profile, type 2 opens a topic timeline, and type 3 opens the value as a URI with the system VIEW
 * action. For types 1 and 2, a user who is not logged in is sent to LoginActivity instead. Any
 * other type does nothing, and every type returns false.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;

import com.zentarex.widget.ValueSelectListener;

final class NotificationLinkClickListener
  implements ValueSelectListener
{
  final NotificationDetailActivity activity;

  NotificationLinkClickListener(NotificationDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onValueSelected(String value, int type)
  {
    switch (type)
    {
    case 1:
      {
        if (!NotificationDetailActivity.isLoggedIn())
        {
          Intent intent = new Intent(this.activity, LoginActivity.class);
          this.activity.startActivity(intent);
          break;
        }
        // The first character of value is dropped before use, for example "xabc" becomes "abc". An
        // empty value would make substring throw.
        NotificationDetailActivity.openUserProfile(this.activity, value.substring(1));
        break;
      }
    case 2:
      {
        if (!NotificationDetailActivity.isLoggedIn())
        {
          Intent intent = new Intent(this.activity, LoginActivity.class);
          this.activity.startActivity(intent);
          break;
        }
        // strip the surrounding '#' of a topic
        if (value.startsWith("#"))
          value = value.substring(1);
        // Example: "#topic#" becomes "topic", and "topic#" also loses its trailing "#". The
        // stripped text builds the intent from the activity's context field.
        String str = value.endsWith("#") ? value.substring(0, value.length() - 1) : value;
        Intent intent = TimeLineTopicActivity.topicIntent(this.activity.context, str);
        this.activity.startActivity(intent);
        break;
      }
    case 3:
      {
        // Any string is parsed and handed to the VIEW action, whatever its scheme.
        Uri uri = Uri.parse(value);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        this.activity.startActivity(intent);
        break;
      }
    default:
      break;
    }
    return false;
  }
}
