package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.zgzcw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help: the FAQ screen lists every question and opens on the one asked for; the play-rule pages open. */
@RunWith(RobolectricTestRunner.class)
public class FAQHelpActivityTest {

	@Test
	public void listsTheQuestionsWithTheChosenOneOpen() {
		LotteryInfo account = new LotteryInfo();
		account.issue = "1000";
		account.drawNumber = "demo";
		CaiboApp.getInstance().setCurrentAccount(account);

		FAQHelpActivity faq = Robolectric.buildActivity(FAQHelpActivity.class,
				FAQHelpActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();

		String[] titles = faq.getResources().getStringArray(R.array.faq_title);
		assertEquals(titles.length, faq.faqListView.getExpandableListAdapter().getGroupCount());
		assertEquals(titles[1], faq.faqListView.getExpandableListAdapter().getGroup(1));
		assertTrue(faq.faqListView.isGroupExpanded(1));
	}

	@Test
	public void opensAtEveryIndexItsCallersPass() {
		LotteryInfo account = new LotteryInfo();
		account.drawNumber = "demo";
		CaiboApp.getInstance().setCurrentAccount(account);
		// AfterBuyDialog 6, huodong list 4, bet record 8 and 9, self service and help 19,
		// bonus optimise 20, my lottery's frozen amount 22.
		for (int index : new int[] { 0, 4, 6, 8, 9, 19, 20, 22 }) {
			FAQHelpActivity faq = Robolectric.buildActivity(FAQHelpActivity.class,
					FAQHelpActivity.createIntent(RuntimeEnvironment.getApplication(), index)).setup().get();
			assertTrue(faq.faqListView.isGroupExpanded(index));
		}
	}

	/** The play-rule pages: the 竞彩 win/draw/lose page opens with its handicap note hidden and its rule to read. */
	@Test
	public void footballRulePageOpensWithItsText() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
				HelpActivity.newIntent(RuntimeEnvironment.getApplication(), HelpActivity.footballSpf)).setup().get();
		assertEquals(android.view.View.GONE, help.findViewById(R.id.shuoming_jingcaizuqiu_rangqiu).getVisibility());
		assertTrue(((android.widget.TextView) help.findViewById(R.id.shuoming_text)).getText().length() > 0);
	}
}
