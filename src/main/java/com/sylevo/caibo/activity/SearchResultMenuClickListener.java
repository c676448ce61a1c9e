/*
 * Acts on the option chosen in a result's menu by its index. Indexes 0 and 1 open the user's
 * records through the activity, 2 opens their profile, 3 a new post prefilled with an @-mention,
 * and 4 their timeline. Index 5 closes the menu, and any other index does nothing.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.sylevo.caibo.model.BetOrder;

final class SearchResultMenuClickListener implements DialogInterface.OnClickListener {

    final SearchResultItemMenuListener parentListener;
    final BetOrder order;

    SearchResultMenuClickListener(SearchResultItemMenuListener listener, BetOrder order) {
        this.parentListener = listener;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String username = parentListener.activity.getSafeUsername();
        // True when the order belongs to someone other than the signed-in user. The flag is passed
        // to both record screens.
        boolean otherUser = !username.equals(order.userName);
        switch (which) {
            case 0:
                parentListener.activity.openBetRecord(order.userName, order.nickName, order.userId,
                        otherUser);
                break;
            case 1:
                parentListener.activity.openRecord(order.userName, order.nickName, order.userId,
                        otherUser);
                break;
            case 2: {
                Intent intent = PersonalInformationActivity.newIntent(parentListener.activity,
                        order.userId, order.nickName, 0);
                parentListener.activity.startActivity(intent);
            }
                break;
            case 3: {
                // For nickname abc the post starts as "@abc ", and the trailing space lets the
                // user type straight after the mention.
                String content = "@" + order.nickName + " ";
                Intent intent = SendblogActivity.createContentIntent(
                        parentListener.activity.context12, content);
                parentListener.activity.startActivity(intent);
            }
                break;
            case 4: {
                Intent intent = TimeLineBlogListActivity.createIntent(
                        parentListener.activity.context12, order.userId, order.nickName);
                parentListener.activity.startActivity(intent);
            }
                break;
            case 5:
                // close the menu
                dialog.dismiss();
                break;
        }
    }
}
