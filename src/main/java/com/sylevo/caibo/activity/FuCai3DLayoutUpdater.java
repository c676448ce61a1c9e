/*
 * Sizes and fills the three mission views of the current mode, then sets the pager height and
 * posts a scroll step. When isDirectMode is set it uses the B views, rows getRowsFour to
 * getRowsSix and layout types 2, 27 and 26; otherwise it uses the A views, getRowsOne to
 * getRowsThree and types 29, 30 and 31. Each view goes through the same steps: size from its
 * BallLayout, an origin below missionHead's on-screen position, issue data, then offsets. It reads
 * on-screen positions and measured heights, so it only gives sensible values after layout.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;

final class FuCai3DLayoutUpdater implements Runnable {
	
	final FuCai3DActivity activity;
	FuCai3DLayoutUpdater(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
	
	@Override
	public void run() {
		if (!activity.isDirectMode) {
			final BallLayout layout = activity.missionAdapterA1;
			// View width is topX plus bottomX and height is topY; for example, topX 300 and
			// bottomX 120 give a view 420 wide and topY tall.
			BallLayout.setViewSize(activity.missionViewA1, layout.getTopX()
					+ layout.getBottomX(), layout.getTopY());
			int[] ball_a = BallLayout.getScreenLocation(activity.missionHead);
			// The origin's y is missionHead's bottom edge on screen: a head top at 200 with
			// measured height 40 gives y0 240, and x0 is the head's left edge.
			int y0_a = ball_a[1] + activity.missionHead.getMeasuredHeight();
			int x0_a = BallLayout.getScreenLocation(activity.missionHead)[0];
			this.activity.missionViewA1.setIssueData(y0_a, x0_a,
					layout.getTopWidth(), layout
					.getTopHeight(), this.activity
					.getRowsOne(),
					1,
					BallLayout.LAYOUT_TYPE_29);
			// The offsets pass the head height from dimension resources, truncated to int,
			// together with the layout's bottomX.
			this.activity.missionViewA1.setOffsets((int) this.activity
					.getDimension(R.dimen.mission_ssq_headheight),
					layout.getBottomX());

			// The second and third views repeat these steps with their own BallLayout, rows and
			// layout type, and all three share missionHead's origin.
			final BallLayout layout2 = activity.missionAdapterA2;
			BallLayout.setViewSize(activity.missionViewA2, layout2.getTopX()
					+ layout2.getBottomX(), layout2.getTopY());
			int[] ball_b = BallLayout.getScreenLocation(activity.missionHead);
			int y0_b = ball_b[1] + activity.missionHead.getMeasuredHeight();
			int x0_b = BallLayout.getScreenLocation(activity.missionHead)[0];
			this.activity.missionViewA2.setIssueData(y0_b, x0_b,
					layout2.getTopWidth(), layout2
					.getTopHeight(), this.activity
					.getRowsTwo(),
					1,
					BallLayout.LAYOUT_TYPE_30);
			this.activity.missionViewA2.setOffsets((int) this.activity
					.getDimension(R.dimen.mission_ssq_headheight),
					layout2.getBottomX());

			final BallLayout layout3 = activity.missionAdapterA3;
			BallLayout.setViewSize(activity.missionViewA3, layout3.getTopX()
					+ layout3.getBottomX(), layout3.getTopY());
			int[] ball_c = BallLayout.getScreenLocation(activity.missionHead);
			int y0_c = ball_c[1] + activity.missionHead.getMeasuredHeight();
			int x0_c = BallLayout.getScreenLocation(activity.missionHead)[0];
			this.activity.missionViewA3.setIssueData(y0_c, x0_c,
					layout3.getTopWidth(), layout3
					.getTopHeight(), this.activity
					.getRowsThree(),
					1,
					BallLayout.LAYOUT_TYPE_31);
			this.activity.missionViewA3.setOffsets((int) this.activity
					.getDimension(R.dimen.mission_ssq_headheight),
					layout3.getBottomX());

			// The pager height uses only the first layout's topY; the scroll check is posted to
			// the pager, so it runs later on that view's thread, after this method returns.
			this.activity.missionPager.getLayoutParams().height = layout.getTopY();
			this.activity.missionPager.post(new FuCai3DScrollAfterLayoutA(this));
		} else {
			// Direct mode repeats the same four steps per view with the B views, the B layouts and
			// their own rows and types.
			final BallLayout layout = activity.missionAdapterB1;
			BallLayout.setViewSize(activity.missionViewB1, layout.getTopX()
					+ layout.getBottomX(), layout.getTopY());
			int[] ball_a = BallLayout.getScreenLocation(activity.missionHead);
			int y0_a = ball_a[1] + activity.missionHead.getMeasuredHeight();
			int x0_a = BallLayout.getScreenLocation(activity.missionHead)[0];
			this.activity.missionViewB1.setIssueData(y0_a, x0_a,
					layout.getTopWidth(), layout
					.getTopHeight(), this.activity
					.getRowsFour(),
					1,
					BallLayout.LAYOUT_TYPE_2);
			this.activity.missionViewB1.setOffsets((int) this.activity
					.getDimension(R.dimen.mission_ssq_headheight),
					layout.getBottomX());

			final BallLayout layout2 = activity.missionAdapterB2;
			BallLayout.setViewSize(activity.missionViewB2, layout2.getTopX()
					+ layout2.getBottomX(), layout2.getTopY());
			int[] ball_b = BallLayout.getScreenLocation(activity.missionHead);
			int y0_b = ball_b[1] + activity.missionHead.getMeasuredHeight();
			int x0_b = BallLayout.getScreenLocation(activity.missionHead)[0];
			this.activity.missionViewB2.setIssueData(y0_b, x0_b,
					layout2.getTopWidth(), layout2
					.getTopHeight(), this.activity
					.getRowsFive(),
					1,
					BallLayout.LAYOUT_TYPE_27);
			this.activity.missionViewB2.setOffsets((int) this.activity
					.getDimension(R.dimen.mission_ssq_headheight),
					layout2.getBottomX());

			final BallLayout layout3 = activity.missionAdapterB3;
			BallLayout.setViewSize(activity.missionViewB3, layout3.getTopX()
					+ layout3.getBottomX(), layout3.getTopY());
			int[] ball_c = BallLayout.getScreenLocation(activity.missionHead);
			int y0_c = ball_c[1] + activity.missionHead.getMeasuredHeight();
			int x0_c = BallLayout.getScreenLocation(activity.missionHead)[0];
			this.activity.missionViewB3.setIssueData(y0_c, x0_c,
					layout3.getTopWidth(), layout3
					.getTopHeight(), this.activity
					.getRowsSix(),
					1,
					BallLayout.LAYOUT_TYPE_26);
			this.activity.missionViewB3.setOffsets((int) this.activity
					.getDimension(R.dimen.mission_ssq_headheight),
					layout3.getBottomX());

			this.activity.missionPager.getLayoutParams().height = layout.getTopY();
			// Posts the B scroll step, which makes the same height check as the A one.
			this.activity.missionPager.post(new FuCai3DScrollAfterLayoutB(this));
		}
	}

}
