package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.sylevo.backend.BackendServer;
import com.sylevo.response.MyZhuihaoRecordDetailResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Chase detail and the double-colour-ball pick. The chase answer is a binary packet the stand-in
 * cannot answer (empty body), so it is read from bytes and handed to onResult as the engine would.
 */
@RunWith(RobolectricTestRunner.class)
public class ChaseAndBallScreensTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	private static void string(DataOutputStream out, String s) throws IOException {
		byte[] b = s.getBytes("UTF-8");
		out.writeByte(b.length);
		out.write(b);
	}

	/** A chase answer whose status text is status and whose win-info text is win. */
	static MyZhuihaoRecordDetailResponse chase(String status, String win) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		String[] fields = { "2026-12-15 00:00:00", "Z1", "2026140", "01 02 03 04 05 06+07", "2026140",
				"20", status, "双色球", "8", "100", win };
		for (String f : fields) {
			string(out, f);
		}
		out.write(new byte[] { 1, 5, 10, 0, 6, 0 });
		return MyZhuihaoRecordDetailResponse.parse(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())), (short) 2595);
	}

	@Test
	public void chaseDetailShowsStatusAndPrizeRow() throws IOException {
		Intent intent = MyZhuihaoDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "001", "Z1");
		MyZhuihaoDetailActivity screen = Robolectric.buildActivity(MyZhuihaoDetailActivity.class, intent).setup().get();
		screen.onResult(1595, Message.obtain(null, 1595, chase("1-追号中", "2-已中奖")));
		assertEquals("追号中", screen.statusText.getText().toString());
		assertEquals(View.VISIBLE, screen.prizeLayout.getVisibility());
		assertEquals("100", screen.prizeText.getText().toString());

		screen.onResult(1595, Message.obtain(null, 1595, chase("3-已完成", "1-未中奖")));
		assertEquals("已完成", screen.statusText.getText().toString());
		assertEquals(View.GONE, screen.prizeLayout.getVisibility());
	}

	/** The chase's total spend shows the amount of the answer, 20, not its bet content. */
	@Test
	public void chaseDetailShowsTheTotalSpend() throws IOException {
		Intent intent = MyZhuihaoDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "001", "Z1");
		MyZhuihaoDetailActivity screen = Robolectric.buildActivity(MyZhuihaoDetailActivity.class, intent).setup().get();
		screen.onResult(1595, Message.obtain(null, 1595, chase("1-追号中", "1-未中奖")));
		assertEquals("20", screen.totalExpendText.getText().toString());
	}

	/** A chase's issue list (1563) whose answer breaks off before its issues is posted as a failure, not as a list of none. */
	@Test
	public void issueListAnswerCutOffBeforeItsIssuesIsAFailure() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeShort(2563);
		string(out, "2026-12-15 10:00:00");
		string(out, "001");
		final String[] posted = new String[1];
		com.sylevo.lottery.service.BasicServiceCall call = com.sylevo.lottery.service.BasicServiceCall.create(RuntimeEnvironment.getApplication(), null, (short) 1563);
		call.setCallback(new com.zentarex.transaction.RequestGroup() {
			public void onResult(int taskId, int requestCode, int resultCode, Object result) {
				posted[0] = "result";
			}

			public void onAlert(int taskId, int requestCode, int resultCode, Object result) {
				posted[0] = "failure";
			}
		});
		call.onData(bytes.toByteArray());
		assertEquals("failure", posted[0]);
	}

	/** The ball grids show their cells: six red and one blue tapped on screen make 1 bet of 2 yuan, and the confirm screen doubles it. */
	@Test
	public void ballsTappedInTheGridsMakeABetThatConfirmDoubles() {
		Intent intent = GCShuangseqiuActivity.newHemaiIntent(RuntimeEnvironment.getApplication(), "", false);
		GCShuangseqiuActivity screen = Robolectric.buildActivity(GCShuangseqiuActivity.class, intent).setup().get();
		GridView red = (GridView) screen.findViewById(com.sylevo.zgzcw.R.id.gcgv_red);
		GridView blue = (GridView) screen.findViewById(com.sylevo.zgzcw.R.id.gcgv_blue);
		for (int i = 0; i < 6; i++) {
			red.getChildAt(i).findViewById(com.sylevo.zgzcw.R.id.tb_ssq_item).performClick();
		}
		blue.getChildAt(0).findViewById(com.sylevo.zgzcw.R.id.tb_ssq_blue_item).performClick();
		assertEquals("1", screen.betCountText.getText().toString());
		assertEquals("2", screen.moneyText.getText().toString());

		screen.confirmButton.performClick();
		Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
		ShuzicaiConfirmActivity confirm = Robolectric.buildActivity(ShuzicaiConfirmActivity.class, next).setup().get();
		ViewGroup list = (ViewGroup) confirm.findViewById(com.sylevo.zgzcw.R.id.shuzicaiconfirm_listView_betContents);
		assertEquals(1, list.getChildCount());
		TextView shouldPay = (TextView) confirm.findViewById(com.sylevo.zgzcw.R.id.shuzicaiconfirm_tv_shouldpay);
		assertEquals("应付 2 元", shouldPay.getText().toString());
		((Button) confirm.findViewById(com.sylevo.zgzcw.R.id.shuzicaiconfirm_btn_beitouadd)).performClick();
		assertEquals("应付 4 元", shouldPay.getText().toString());
	}

	/** 排列5: the top grid is 万位, so 1 picked there with 0 in the other four grids is read 1 | 0 | 0 | 0 | 0 on confirm. */
	@Test
	public void rankFiveTopGridPickLandsInTheFirstPosition() {
		LotteryRankFiveActivity screen = Robolectric.buildActivity(LotteryRankFiveActivity.class).setup().get();
		// The five grids in the order they stand on screen, top first.
		ViewGroup area = (ViewGroup) screen.findViewById(com.sylevo.zgzcw.R.id.gcrankfive_gv_ge).getParent();
		int picked = 0;
		for (int i = 0; i < area.getChildCount(); i++) {
			if (area.getChildAt(i) instanceof GridView) {
				((GridView) area.getChildAt(i)).getChildAt(picked++ == 0 ? 1 : 0).findViewById(com.sylevo.zgzcw.R.id.tb_ssq_item).performClick();
			}
		}
		screen.confirmButton.performClick();
		Intent next = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
		ShuzicaiConfirmActivity confirm = Robolectric.buildActivity(ShuzicaiConfirmActivity.class, next).setup().get();
		TextView content = (TextView) confirm.findViewById(com.sylevo.zgzcw.R.id.shuzicaiconfirm_item_tv_betcontent);
		assertEquals("1|0|0|0|0", content.getText().toString().replaceAll("[^0-9|]", ""));
	}

	/** KuaiSan's sum cells show their sums (11 to 13 too). */
	@Test
	public void kuaiSanCellsShowTheirNumbers() {
		KuaiSanActivity screen = Robolectric.buildActivity(KuaiSanActivity.class).setup().get();
		assertEquals("11", ((TextView) screen.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shiyi)).getText().toString());
		assertEquals("13", ((TextView) screen.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_shisan)).getText().toString());
	}

	/** KuaiSan shows only the chosen play's grids: 和值 first, its two number rows after 三不同号胆拖 is picked. */
	@Test
	public void kuaiSanShowsOnlyThePickedPlaysGrids() {
		Intent intent = KuaiSanActivity.createIntent(RuntimeEnvironment.getApplication(), "20150101-01", false, "012");
		KuaiSanActivity screen = Robolectric.buildActivity(KuaiSanActivity.class, intent).setup().get();
		GridView rowOne = screen.findViewById(com.sylevo.zgzcw.R.id.kuai3_gv_numrowone);
		GridView ways = screen.findViewById(com.sylevo.zgzcw.R.id.gridviewtwo);
		assertTrue(screen.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_san).isShown());
		assertFalse(rowOne.isShown());
		assertFalse(ways.isShown());
		screen.findViewById(com.sylevo.zgzcw.R.id.titlelin).performClick();
		assertTrue(ways.isShown());
		ways.performItemClick(null, 0, 0);
		assertTrue(rowOne.isShown());
		assertTrue(screen.findViewById(com.sylevo.zgzcw.R.id.kuai3_gv_numrowtwo).isShown());
		assertFalse(screen.findViewById(com.sylevo.zgzcw.R.id.kuaisan_hezhi_cbx_san).isShown());
		assertFalse(screen.findViewById(com.sylevo.zgzcw.R.id.kuai3_tongxuan_tv_one).isShown());
	}

	/** 排列三 组六胆拖: 1 banker and 3 drag balls make C(3, 2) = 3 bets; the drag row counts too. */
	@Test
	public void paiLieThreeDanTuoCountsTheDragRow() {
		PaiLieThreeActivity screen = Robolectric.buildActivity(PaiLieThreeActivity.class).setup().get();
		screen.getHundredsRow().get(1).setChecked(true);
		for (int i = 2; i < 5; i++) {
			screen.getTensRow().get(i).setChecked(true);
		}
		assertEquals(3, screen.computeBetAmount((byte) 10));
	}
}
