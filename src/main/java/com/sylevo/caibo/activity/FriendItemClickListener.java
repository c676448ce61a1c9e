package com.sylevo.caibo.activity;

import android.database.Cursor;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.caibo.service.RequestSender;

/**
 * Sends the request matching the friend's relation state for the clicked row.
 */
final class FriendItemClickListener implements OnPositionListener {
	final FriendActivity activity;

	FriendItemClickListener(FriendActivity activity) {
		this.activity = activity;
	}

	/**
	 * The position must be a cursor row of the list adapter.
	 */
	@Override
	public void onPosition(int position) {
		final Cursor cursor = (Cursor) activity.listHelper.getAdapter().getItem(position);
		final CaiboDatabaseDao dao = CaiboDatabaseDao.getInstance();
		final UserProfile profile = dao.readFriendRecord(cursor, (UserProfile) null);
		// Relation "1" or "3" sends removeAttention, anything else sends addAttention. Both store the
		// returned status in friendStatus and show the wait indicator.
		if (profile.relation.equals("1") || profile.relation.equals("3")) {
			final RequestSender sender = RequestSender.getInstance();
			activity.friendStatus = sender.removeAttention(profile.userId, new FollowHandler(activity, profile));
			activity.showLogoWait();
		} else {
			final RequestSender sender = RequestSender.getInstance();
			activity.friendStatus = sender.addAttention(profile.userId, new FollowHandler(activity, profile));
			activity.showLogoWait();
		}
	}
}
