/*
 * Handles taps on links inside blog text, routing by linkType. Type 1 opens a user page and type 2
 * opens a topic; both first check login and open LoginActivity when the user is signed out. Type 3
 * treats the text as a URL: two site prefixes open a blog detail or a bet record inside the app,
 * and any other URL goes to an external viewer. Every path returns false.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;

import com.zentarex.widget.ValueSelectListener;

final class BlogLinkClickListener implements ValueSelectListener {

	final BlogDetailsActivity hostActivity;


	BlogLinkClickListener(BlogDetailsActivity hostActivity) {
		this.hostActivity = hostActivity;
	}


	@Override
	public boolean onValueSelected(String ss, int linkType) {
        Intent intent;
        String substr;
        switch (linkType) {
        case 1:
        	if(!BlogDetailsActivity.isLoggedIn()){
				intent = new Intent(hostActivity, LoginActivity.class);
				hostActivity.startActivity(intent);
				return false;
			}
        	// Drops the first character of the link text before using it as the user name.
        	substr = ss.substring(1);
        	BlogDetailsActivity.openUserPage(hostActivity, null, substr);
			break;
        case 2:
			//条目跳转
			if(!BlogDetailsActivity.isLoggedIn()){
				intent = new Intent(hostActivity, LoginActivity.class);
				hostActivity.startActivity(intent);
				return false;
			}
			// Strips the wrapping marks, so "#topic#" becomes "topic".
			if (ss.startsWith("#")) {
				ss = ss.substring(1);
			}

			if (ss.endsWith("#")) {
				ss = ss.substring(0, ss.length() - 1);
			}
			intent = TimeLineTopicActivity.topicIntent(hostActivity.context5, ss);
			hostActivity.startActivity(intent);
			break;
        case 3:
			Uri uri = Uri.parse(ss);
			
			// The lowercase copy is used only for matching the prefix; the id is taken from the
			// original text.
			String search = uri.toString().toLowerCase();
			if(search.startsWith("http://caipiao365.com/wbxq=")){
				// The id is the text after the first "=", for example ".../wbxq=123" gives "123";
				// any later "=" would cut it short.
				String blogid = uri.toString().split("=")[1];
				intent = BlogDetailsActivity.createTopicIntent(hostActivity,blogid,-1);
				hostActivity.startActivity(intent);
			}else if(search.startsWith("http://caipiao365.com/faxq=")){
				String blogid = uri.toString().split("=")[1];
				intent = MyBetRecordInfoActivity.createIntent(hostActivity.context5, blogid);
				hostActivity.startActivity(intent);
			}else{
				Intent viewIntent = new Intent("android.intent.action.VIEW", uri);
				hostActivity.startActivity(viewIntent);
			}
			break;
        default:
        	break;
        }
        return false;
    }

}
