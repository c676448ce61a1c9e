/*
 * Builds server-style answers byte by byte and checks how SimpleResultResponse,
 * BankCardListResponse and AnswerReader parse them for a given response id. Each test writes its
 * fields in the order the parser reads them. JUnit creates a new instance for each test, so each
 * one starts with an empty buffer.
 */
package com.sylevo.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Answers read from the server's bytes: strings after a byte (or int, for long strings) length. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BinaryAnswerParseTest {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(bytes);

	private void string(String s) throws IOException {
		byte[] b = s.getBytes("UTF-8");
		// writeByte keeps only the low 8 bits of the length. "反馈已收到" is 5 characters of 3 UTF-8
		// bytes each, so its length byte is 15; strings over 255 bytes need longString.
		out.writeByte(b.length);
		out.write(b);
	}

	private void longString(String s) throws IOException {
		byte[] b = s.getBytes("UTF-8");
		// writeInt writes the length as four big-endian bytes ahead of the UTF-8 bytes.
		out.writeInt(b.length);
		out.write(b);
	}

	private DataInputStream in() {
		// Each call wraps a copy of the bytes written so far, so every parse starts reading from
		// the first byte.
		return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	@Test
	public void feedbackAnswerFillsCodeAndContent() throws IOException {
		string("2026-12-15 00:00:00");
		string("0");
		string("反馈已收到");
		string("");
		// For id 2574, the second string becomes the return code and the third becomes the
		// content.
		SimpleResultResponse r = SimpleResultResponse.parse(in(), (short) 2574);
		assertEquals("0", r.getReturnCode());
		assertEquals("反馈已收到", r.getReturnContent());
	}

	@Test
	public void otherIdLeavesFieldsEmptyAndNoStreamGivesNull() throws IOException {
		string("0");
		// An unrecognised id still gives an object but fills no fields, while a null stream gives
		// null.
		assertNull(SimpleResultResponse.parse(in(), (short) 2575).getReturnCode());
		assertNull(SimpleResultResponse.parse(null, (short) 2574));
	}

	@Test
	public void truncatedAnswerGivesNull() throws IOException {
		string("2026-12-15 00:00:00");
		// The parser must return null rather than throw when a length byte promises bytes that are
		// not there.
		out.writeByte(5); // a length with no bytes behind it
		assertNull(SimpleResultResponse.parse(in(), (short) 2574));
	}

	@Test
	public void cardListSplitsIntoWithdrawCards() throws IOException {
		string("2026-12-15 00:00:00");
		string("100.00");
		string("80.00");
		string("0.00");
		// Cards are separated by "&" and fields by ",". For the first card, 102 is the bank code,
		// the fourth field is the branch, the fifth is the card number and the sixth is the
		// binding id 7. The second of the three amounts becomes withdrawableMoney.
		longString("102,北京,北京,朝阳支行,6222000011112222,7&103,上海,上海,-,6228000033334444,8");
		string("");
		BankCardListResponse r = BankCardListResponse.parse(in(), (short) 2620);
		assertEquals("80.00", r.withdrawableMoney);
		assertEquals(2, r.cards.size());
		BankCardItem first = r.cards.get(0);
		assertEquals("102", first.bankCode);
		assertEquals("朝阳支行", first.branchName);
		assertEquals("6222000011112222", first.cardNumber);
		assertEquals("7", first.bindingId);
		assertEquals("-", r.cards.get(1).branchName);
	}

	@Test
	public void cardWithTooFewFieldsKeepsEarlierCards() throws IOException {
		string("t");
		string("1");
		string("1");
		string("0");
		// The second card has only two fields and is dropped, while the complete first card is
		// kept.
		longString("102,a,b,c,d,e&103,x");
		string("");
		assertEquals(1, BankCardListResponse.parse(in(), (short) 2620).cards.size());
	}

	@Test
	public void heartbeatAnswerGivesTheSession() throws IOException {
		// the heartbeat is command 1103 (HeartBeatHandler), so its answer is 2103
		string("2026-12-15 00:00:00");
		string("S123");
		// For id 2103, the string after the time is read as the session id.
		Object answer = AnswerReader.read(in(), (short) 2103);
		assertEquals("S123", ((com.sylevo.lottery.bet.HeartbeatReply) answer).sessionId);
	}
}
