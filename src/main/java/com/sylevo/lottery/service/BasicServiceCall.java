/*
 * Runs one binary request through the transaction engine. The constructor derives the request type
 * from the values; sendRequest builds the packet by reflection over ProtocolPacketBuilder and
 * passes it on; the engine later calls onData or onStatus. The values array is shared by
 * commandOf, buildPacket and match and is never changed; the used flags in match are created fresh
 * on each call.
 */
package com.sylevo.lottery.service;

import android.content.Context;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.protocol.ProtocolPacketBuilder;
import com.sylevo.response.AnswerReader;
import com.zentarex.transaction.AsyncTransaction;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.util.text.ProtocolStrings;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A binary request of the protocol RequestDispatcher. It holds the values the dispatcher passed;
 * sendRequest has ProtocolPacketBuilder write the packet of its command (the builder method that
 * writes that command code, or the one that takes the request object itself), its values taken
 * in order by type. The answer starts with its message id; the error frame 3000 (time, error type,
 * message) is posted as event 3000 with the message, as CaiboBaseTask does; any other answer is read
 * by AnswerReader and posted as an event of the request type.
 */
public class BasicServiceCall extends AsyncTransaction {
	/** Command code to the ProtocolPacketBuilder method that writes it. */
	static final Map<Integer, String> COMMANDS = new HashMap<Integer, String>();
	static {
		// Several codes may share one method; for example, 1118 and 1125 both map to sendRecharge.
		// A code missing from this map can only be sent as a lone request object.
		COMMANDS.put(1025, "sendPageRequest");
		COMMANDS.put(1049, "sendMatchSelection");
		COMMANDS.put(1103, "sendHeartbeat");
		COMMANDS.put(1105, "sendTwoStringsC");
		COMMANDS.put(1118, "sendRecharge");
		COMMANDS.put(1125, "sendRecharge");
		COMMANDS.put(1228, "sendSecretRequest");
		COMMANDS.put(1241, "sendThreeInts");
		COMMANDS.put(1332, "sendChaseBet");
		COMMANDS.put(1404, "sendBetDetail");
		COMMANDS.put(1409, "sendBaseRequest");
		COMMANDS.put(1410, "sendSevenStrings");
		COMMANDS.put(1421, "sendTwoShortRequest");
		COMMANDS.put(1423, "sendStringOnlyBAlt");
		COMMANDS.put(1425, "sendIntTriple");
		COMMANDS.put(1446, "sendShortByte");
		COMMANDS.put(1450, "sendTwoStringsD");
		COMMANDS.put(1457, "sendThreeStringsB");
		COMMANDS.put(1534, "sendQueryBase");
		COMMANDS.put(1535, "sendChuanfaBetAlt");
		COMMANDS.put(1539, "sendTicketOrder");
		COMMANDS.put(1544, "sendTextByte");
		COMMANDS.put(1545, "sendMatchBet");
		COMMANDS.put(1548, "sendStringD");
		COMMANDS.put(1549, "sendStringsWithTail");
		COMMANDS.put(1550, "sendStringsByte");
		COMMANDS.put(1551, "sendEmptyE");
		COMMANDS.put(1552, "sendEmptyRequest");
		COMMANDS.put(1553, "sendSixStrings");
		COMMANDS.put(1555, "sendOrderQuery");
		COMMANDS.put(1556, "sendStringTwoBytes");
		COMMANDS.put(1557, "sendTwoStringsM");
		COMMANDS.put(1558, "sendComplexBet");
		COMMANDS.put(1559, "sendFourStringsInts");
		COMMANDS.put(1560, "sendStringOnly");
		COMMANDS.put(1561, "sendThreeStringsC");
		COMMANDS.put(1562, "sendStringReq");
		COMMANDS.put(1563, "sendStringByte");
		COMMANDS.put(1564, "sendListBet");
		COMMANDS.put(1566, "sendTwoStringsB");
		COMMANDS.put(1567, "sendStringC");
		COMMANDS.put(1569, "sendDownloadRequest");
		COMMANDS.put(1570, "sendThreeStrings");
		COMMANDS.put(1571, "sendPayment");
		COMMANDS.put(1572, "sendVoiceUpload");
		COMMANDS.put(1573, "sendVoiceDownload");
		COMMANDS.put(1574, "sendPraise");
		COMMANDS.put(1575, "sendQuadString");
		COMMANDS.put(1576, "sendStringInts");
		COMMANDS.put(1578, "sendSixStringsAlt");
		COMMANDS.put(1579, "sendThreeStringsNoM");
		COMMANDS.put(1580, "sendFourStrings");
		COMMANDS.put(1582, "sendStatusByte");
		COMMANDS.put(1583, "sendCacheData");
		COMMANDS.put(1584, "sendThreeStringsD");
		COMMANDS.put(1585, "sendByteMessage");
		COMMANDS.put(1588, "sendMixedBet");
		COMMANDS.put(1589, "sendStringTriple");
		COMMANDS.put(1592, "sendMobileRecharge");
		COMMANDS.put(1603, "sendLotteryOrder");
		COMMANDS.put(1604, "sendStringTripleM");
		COMMANDS.put(1613, "sendTenStrings");
		COMMANDS.put(1616, "sendQuadStringM");
		COMMANDS.put(1617, "sendQuadStringB");
		COMMANDS.put(1618, "sendChuanfaBet");
		COMMANDS.put(1619, "sendTwoStringsAlt");
		COMMANDS.put(1620, "sendTwoStrings");
		COMMANDS.put(1621, "sendNineStrings");
		COMMANDS.put(1622, "sendThreeStringsAlt");
		COMMANDS.put(1623, "sendSingleString");
	}

	final Context context;
	final Object[] values;

	protected BasicServiceCall(Context context, TransactionEngine engine, Object[] values) {
		// commandOf runs before the fields are set because the superclass constructor needs the
		// type; it reads only the values argument.
		super(engine, commandOf(values));
		this.context = context;
		this.values = values;
	}

	public static BasicServiceCall create(Context context, TransactionEngine engine, Object... values) {
		return new BasicServiceCall(context, engine, values);
	}

	/** The first short value, a leading int, or the request object's type. */
	static int commandOf(Object[] values) {
		// The scan returns at the first Short or request object, which beats a leading Integer:
		// {1103, cfg} gives 1103, while {"a", (short) 1560} gives 1560. Empty values give -1,
		// which matches no COMMANDS entry.
		for (Object v : values) {
			if (v instanceof Short)
				return (Short) v;
			if (v instanceof BaseResponse)
				return ((BaseResponse) v).getRequestType();
		}
		if (values.length > 0 && values[0] instanceof Integer)
			return (Integer) values[0];
		return -1;
	}

	@Override
	public void sendRequest() {
		HttpRequest packet = buildPacket();
		// Null covers both the case where no method matched and a failed invocation. The alert
		// uses -1 for both status and id, and the transaction is removed from the engine.
		if (packet == null) {
			postAlert(-1, getRequestType(), -1, null);
			getEngine().removeTransaction(this);
		} else {
			notifyListener(packet);
		}
	}

	HttpRequest buildPacket() {
		ProtocolPacketBuilder builder = ProtocolPacketBuilder.getInstance(context);
		try {
			// getMethods has no fixed order. A lone request-object value goes to the first
			// HttpRequest method whose single parameter accepts it, even if that method is listed
			// before the mapped name. Otherwise the first method with the COMMANDS name decides,
			// and if match then fails, no other overload of that name is tried.
			for (Method m : ProtocolPacketBuilder.class.getMethods()) {
				if (m.getReturnType() != HttpRequest.class)
					continue;
				Class<?>[] types = m.getParameterTypes();
				if (types.length == 1 && values.length == 1 && values[0] instanceof BaseResponse
						&& types[0].isInstance(values[0]))
					return (HttpRequest) m.invoke(builder, values[0]);
				if (m.getName().equals(COMMANDS.get(getRequestType()))) {
					Object[] args = match(types);
					return args == null ? null : (HttpRequest) m.invoke(builder, args);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The values for these parameter types, each the next unused value of its own type, else the next that
	 * widens to it (a short or byte to an int: the command code comes last) or a null for an object; null
	 * if one is missing.
	 */
	Object[] match(Class<?>[] types) {
		Object[] args = new Object[types.length];
		boolean[] used = new boolean[values.length];
		for (int i = 0; i < types.length; i++) {
			int found = -1;
			// Pass 0 takes exact types only; pass 1 also allows widening and nulls. For types
			// (String, int) with values {(short) 1560, "x"}, "x" is taken in pass 0 and the short
			// in pass 1, then converted to 1560 below.
			for (int pass = 0; pass < 2 && found < 0; pass++)
				for (int j = 0; j < values.length && found < 0; j++)
					if (!used[j] && fits(types[i], values[j], pass == 1))
						found = j;
			if (found < 0)
				return null;
			// Marking a value as used stops two parameters of the same type from sharing it, so
			// same-typed values fill those parameters in array order.
			used[found] = true;
			// short and byte parameters get the boxed value unchanged, which invoke then unboxes.
			args[i] = types[i] == int.class ? (Object) ((Number) values[found]).intValue() : values[found];
		}
		return args;
	}

	/**
	 * In the exact pass, an Integer fits int, a Short fits short, a Byte fits byte, and an
	 * instance fits its object type. The widened pass also lets a Short or Byte fit int and null
	 * fit an object type, but null never fits a primitive.
	 */
	private static boolean fits(Class<?> type, Object v, boolean widened) {
		if (v == null)
			return widened && !type.isPrimitive();
		if (type == int.class)
			return v instanceof Integer || widened && (v instanceof Short || v instanceof Byte);
		if (type == short.class)
			return v instanceof Short;
		if (type == byte.class)
			return v instanceof Byte;
		return !type.isPrimitive() && type.isInstance(v);
	}

	@Override
	public void onData(byte[] data) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
		try {
			// The first two bytes are the message id; the rest stays in the stream for the error
			// fields or the answer reader.
			short id = in.readShort();
			if (id == 3000) {
				// The error frame's time string is read and dropped before the error type byte is
				// read.
				ProtocolStrings.readString(in);
				byte errorType = in.readByte();
				postEvent(3000, getRequestType(), errorType, ProtocolStrings.readString(in));
			} else {
				Object answer = AnswerReader.read(in, id);
				// An id that no reader knows and a reader that returns null both end in an alert
				// carrying that id.
				if (answer != null)
					postEvent(getRequestType(), getRequestType(), id, answer);
				else
					postAlert(-1, getRequestType(), id, null);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Also reached when the reply ends before the id or the error fields are complete.
			postAlert(-1, getRequestType(), -1, null);
		}
	}

	@Override
	public void onStatus(int status) {
		// The transport status becomes the alert code, with id -1.
		postAlert(status, getRequestType(), -1, null);
	}

	@Override
	public void onError(Exception e) {
	}
}
