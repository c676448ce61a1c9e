/*
 * Checks that each card-recharge request built by RequestBuilder lines up with the
 * ProtocolPacketBuilder method named for its request type. writerArguments builds a
 * CommandServiceCall from the request's fields and finds that method by the name
 * BasicServiceCall.COMMANDS gives for the type. It then lets the call match the method's parameter
 * types, so the result is the argument array that writer would receive.
 */
package com.sylevo.lottery.service;

import static org.junit.Assert.assertArrayEquals;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.KindRequest;
import com.sylevo.protocol.ProtocolPacketBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The card recharges (1118 Diyicai card, 1125 phone card) find their packet writer and fill it from the request's values. */
@RunWith(RobolectricTestRunner.class)
public class CardRechargeCommandTest {

	/** The values in the order the protocol RequestDispatcher hands a KindRequest on. */
	static Object[] writerArguments(KindRequest request) throws Exception {
		BasicServiceCall call = CommandServiceCall.create(RuntimeEnvironment.getApplication(), null, request.getRequestType(),
				request.getRequestKey(), request.getKind(), request.getName(), request.getAlias(), request.getNote());
		// The public methods are scanned by name only, so the first method with the mapped name
		// that getMethods yields is the one matched; no name match returns null and fails the
		// array comparison.
		for (Method m : ProtocolPacketBuilder.class.getMethods())
			if (m.getName().equals(BasicServiceCall.COMMANDS.get((int) request.getRequestType())))
				return call.match(m.getParameterTypes());
		return null;
	}

	@Test
	public void cardRechargesFillTheRechargePacket() throws Exception {
		// The same ClientConfig instance goes into the request and into the expected array, so the
		// first element compares equal to itself.
		ClientConfig config = ClientConfig.getInstance();
		// the Diyicai card carries no amount; the phone card does
		assertArrayEquals(new Object[] { config, 4, "1234567890123", "12345678", null, 1118 },
				writerArguments(RequestBuilder.buildRecharge(null, config, 4, "1234567890123", "12345678", null)));
		assertArrayEquals(new Object[] { config, 2, "9876543210", "pw", "50", 1125 },
				writerArguments(RequestBuilder.createCardRechargeRequest(null, config, 2, "9876543210", "pw", "50")));
	}
}
