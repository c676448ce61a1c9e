/*
 * Tests for the joint-buy hall and the scheme detail screen, run under Robolectric. The list test
 * hands the hall a one-scheme BuyTogetherList, wrapped in a map, through onResult, then fires the
 * list callback and checks which activity starts next. The sort test waits for the first wait
 * dialog to close before tapping the money sort. The detail test submits the same order twice and
 * checks that the request header and lottery type are unchanged.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;

import com.sylevo.app.ticket.BuyTogether;
import com.sylevo.app.ticket.BuyTogetherList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Joint buy: the hall list takes a page of schemes, and tapping one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class JointBuyListTest {

	@Test
	public void listLoadsAndATapOpensTheSchemeDetail() {
		Intent intent = NewBuyTogetherZuiXinRenQiActivity.newIntent(RuntimeEnvironment.getApplication(),
				"2026145", (byte) 0, "001", "2026-12-15 10:00:00");
		NewBuyTogetherZuiXinRenQiActivity hall = Robolectric.buildActivity(NewBuyTogetherZuiXinRenQiActivity.class, intent)
				.setup().get();
		// itemCount is set to match the single item added, so the page describes exactly one
		// scheme.
		BuyTogetherList list = new BuyTogetherList();
		BuyTogether scheme = new BuyTogether();
		scheme.projectNum = 4711;
		scheme.lotteryId = "001";
		scheme.schedule = "45.8";
		scheme.money = "200";
		scheme.creator = "演示用户";
		scheme.creatorId = "1000";
		scheme.isGuarantee = "0";
		scheme.record = "1#0#0#0#0#0";
		list.items.add(scheme);
		list.itemCount = 1;
		// The hall reads its page from the result map under the key "list", so the answer is
		// wrapped the way it would arrive for code 1603.
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("list", list);
		hall.onResult(1603, Message.obtain(null, 1603, result));
		assertEquals(1, hall.adapter.getCount());

		// Position 1 is passed although the adapter holds one item. The test checks only that the
		// detail activity is the next one started.
		hall.callback.onItemSelected(hall.listHelper, null, 1);
		Intent opened = shadowOf(hall).getNextStartedActivity();
		assertEquals(MyBetRecordInfoActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void sortTapForALotteryWithoutAnIssueOnSaleLeavesNoWaitShowing() throws Exception {
		Intent intent = NewBuyTogetherZuiXinRenQiActivity.newIntent(RuntimeEnvironment.getApplication(),
				"", (byte) 2, "001", "");
		NewBuyTogetherZuiXinRenQiActivity hall = Robolectric.buildActivity(NewBuyTogetherZuiXinRenQiActivity.class, intent)
				.setup().get();
		// The sales answer that names the lottery's issue does not come (its packet goes out empty):
		// its failure ends the first wait.
		for (int i = 0; i < 200 && hall.logoWaitDialog.isShowing(); i++) {
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		assertFalse(hall.logoWaitDialog.isShowing());

		// Sorting by money with no issue on sale must not leave a wait dialog open with nothing to
		// close it.
		hall.byMoneyButton.performClick();
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertFalse("the wait stays with no request to end it", hall.logoWaitDialog.isShowing());
	}

	@Test
	public void resubmittedSchemeNamesItsLastGameOnce() {
		Intent intent = BuyTogetherDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "10", "100",
				"201", "1", (byte) 1, "1:3", "2026145", (short) 1, "01", false, "7");
		BuyTogetherDetailActivity detail = Robolectric.buildActivity(BuyTogetherDetailActivity.class, intent)
				.setup().get();
		// sent, then sent again as the repeat-bet dialog's 确定 does
		BuyTogetherDetailActivity.submitOrder(detail, detail.tagPrefix);
		BuyTogetherDetailActivity.submitOrder(detail, BuyTogetherDetailActivity.nextTag());
		// The header joins the lottery type ("201") and the intent's last argument ("7") with "$".
		// After two submits it still has each part once, and lotteryType is left unchanged.
		assertEquals("201$7", detail.orderRequest.header);
		assertEquals("201", detail.lotteryType);
	}
}
