/*
 * Robolectric tests of the help screens: the FAQ list opened on a chosen question, the
 * classic-question list filled from BackendServer's answer, and a play-rule page. Each test builds
 * its activity with setup(), so onCreate, onStart and onResume have run before any check. The FAQ
 * test reads its expectations from the faq_title string array rather than fixed text.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.zgzcw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Help: the FAQ screen lists every question and opens on the one asked for; 经典问题 lists the
 * server's questions; the play-rule pages open.
 */
@RunWith(RobolectricTestRunner.class)
public class FAQHelpActivityTest {

	@Test
	public void listsTheQuestionsWithTheChosenOneOpen() {
		// The current account is set on the CaiboApp singleton before the activity is built,
		// because setup() runs the whole start-up at once.
		LotteryInfo account = new LotteryInfo();
		account.userId = "1000";
		account.nickName = "demo";
		CaiboApp.getInstance().setCurrentAccount(account);

		// 22 is the highest index a caller passes (my lottery's frozen amount)
		FAQHelpActivity faq = Robolectric.buildActivity(FAQHelpActivity.class,
				FAQHelpActivity.createIntent(RuntimeEnvironment.getApplication(), 22)).setup().get();

		// The expected titles come from the same resource array, so the test follows the array's
		// length and order.
		String[] titles = faq.getResources().getStringArray(R.array.faq_title);
		// One adapter group per entry of faq_title.
		assertEquals(titles.length, faq.faqListView.getExpandableListAdapter().getGroupCount());
		// Index 22 selects both the group's title and the group that must be open.
		assertEquals(titles[22], faq.faqListView.getExpandableListAdapter().getGroup(22));
		assertTrue(faq.faqListView.isGroupExpanded(22));
	}

	/** 经典问题 asks for the classic questions (request 72) and lists the answer's. */
	@Test
	public void classicQuestionsListTheServersQuestions() throws Exception {
		// The backend must be running before setup(), since the screen sends its request during
		// start-up.
		BackendServer.startDefault();
		WeiboQuestionActivity questions = Robolectric.buildActivity(WeiboQuestionActivity.class).setup().get();
		// Polls until startIdleTimer() returns a list, which only happens once the server's answer
		// has been handled.
		AccountJobTest.waitFor(() -> questions.startIdleTimer() != null);
		assertEquals("如何充值？", questions.startIdleTimer().get(0).title);
	}

	/** The play-rule pages: the 竞彩 win/draw/lose page opens with its handicap note hidden and its rule to read. */
	@Test
	public void footballRulePageOpensWithItsText() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
				HelpActivity.newIntent(RuntimeEnvironment.getApplication(), HelpActivity.footballSpf)).setup().get();
		// The handicap note is GONE rather than INVISIBLE, so it takes no space on this page.
		assertEquals(android.view.View.GONE, help.findViewById(R.id.shuoming_jingcaizuqiu_rangqiu).getVisibility());
		assertTrue(((android.widget.TextView) help.findViewById(R.id.shuoming_text)).getText().length() > 0);
	}
}
