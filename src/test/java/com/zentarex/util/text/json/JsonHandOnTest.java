/*
 * Checks the app's JSON classes: CodeMsgResult and ScheduleResult turn reply text into fields plus
 * a status, and JsonObject and JsonArray build nested values, print them and read them back.
 */
package com.zentarex.util.text.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylevo.caibo.match.CodeMsgResult;
import com.sylevo.caibo.match.ScheduleResult;
import java.util.Enumeration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonHandOnTest {

	@Test
	public void codeAndMessageAreRead() {
		CodeMsgResult r = CodeMsgResult.parse("{\"code\":\"1\",\"msg\":\"ok\"}");
		assertEquals("1", r.code);
		assertEquals("ok", r.msg);
		// A successful parse sets status 2; unparsable text sets 1 and leaves code null.
		assertEquals(2, r.status);
	}

	@Test
	public void brokenTextMarksFailure() {
		CodeMsgResult r = CodeMsgResult.parse("{code");
		assertEquals(1, r.status);
		assertNull(r.code);
	}

	@Test
	public void roundListFillsMatchesWithDefaults() {
		// host_name fills hostTeam and fsl fills iconCode; keys the match lacks fall back to
		// defaults, so result is empty and lunIndex stays 0.
		ScheduleResult r = ScheduleResult.parse("{\"lunSize\":3,\"lun\":[{\"host_name\":\"A\",\"guest_name\":\"B\",\"fsl\":\"1\",\"win\":\"1.5\"}]}");
		assertEquals(3, r.lunSize);
		assertEquals(0, r.lunIndex);
		assertEquals(1, r.lunMatches.size());
		assertEquals("A", r.lunMatches.get(0).hostTeam);
		assertEquals("1", r.lunMatches.get(0).iconCode);
		assertEquals("", r.lunMatches.get(0).result);
	}

	@Test(expected = JsonException.class)
	public void missingMemberThrows() throws JsonException {
		// A missing member throws JsonException here instead of returning null.
		new JsonObject("{}").getJsonObject("x");
	}

	@Test
	public void nestedValuesComeBackWrapped() throws JsonException {
		JsonObject o = new JsonObject();
		o.put("list", new JsonArray().put(new JsonObject().put("k", 2)));
		JsonObject back = new JsonObject(o.toString());
		assertEquals(2, back.getJsonArray("list").getJsonObject(0).getInt("k"));
		// An array index past the end returns null rather than throwing, unlike a missing object
		// member.
		assertNull(back.getJsonArray("list").getJsonObject(5));
		Enumeration keys = back.keys();
		assertTrue(keys.hasMoreElements());
		// The only key comes back from keys() as the string "list".
		assertEquals("list", keys.nextElement());
	}
}
