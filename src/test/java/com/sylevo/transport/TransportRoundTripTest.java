/*
 * Sends app requests through a TransactionEngine to the local BackendServer and checks what lands
 * in a RequestGroup. Posted queues every event and alert as an array so a test can block on next.
 * PacketTask wraps a ready HttpRequest in a CaiboBaseTask, so a packet from ProtocolPacketBuilder
 * can be enqueued directly on an engine that uses RequestDispatcher. The login tests go through
 * RequestSender instead.
 */
package com.sylevo.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.caibo.service.RequestDispatcher;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibo.task.CaiboBaseTask;
import com.sylevo.protocol.ProtocolPacketBuilder;
import com.zentarex.transaction.RequestGroup;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.util.request.ResultParser;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests built by the app's own code go through the transaction engine to the backend
 * stand-in, and the parsed answer reaches the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class TransportRoundTripTest {

	/** Collects what transactions post, as {kind, what, requestType, extra, data}. */
	static final class Posted implements RequestGroup {
		/**
		 * Each Posted has its own queue, so items from one test cannot reach another.
		 */
		final LinkedBlockingQueue<Object[]> items = new LinkedBlockingQueue<Object[]>();

		@Override
		public void onResult(int what, int type, int extra, Object data) {
			items.add(new Object[] { "event", what, type, extra, data });
		}

		@Override
		public void onAlert(int what, int type, int extra, Object data) {
			items.add(new Object[] { "alert", what, type, extra, data });
		}

		/**
		 * Blocks up to twenty seconds for the next item and fails the test rather than returning
		 * null if nothing arrives.
		 */
		Object[] next() throws InterruptedException {
			Object[] item = items.poll(20, TimeUnit.SECONDS);
			assertNotNull("nothing posted", item);
			return item;
		}
	}

	/** Sends one binary packet and reads the answer as the tasks do. */
	static final class PacketTask extends CaiboBaseTask {
		final HttpRequest packet;

		PacketTask(TransactionEngine engine, HttpRequest packet) {
			// 1103 is passed as the request type and is reported back with whatever this task
			// posts.
			super(engine, 1103);
			this.packet = packet;
		}

		@Override
		public void sendRequest() {
			notifyListener(packet);
		}

		@Override
		public void handleResponse(String text) {
		}

		@Override
		public void onStatus(int status) {
			// A transport status is posted as an alert with extra -1 and null data.
			postAlert(status, getRequestType(), -1, null);
		}

		@Override
		public void onError(Exception e) {
		}
	}

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void loginAnswerReachesCallback() throws Exception {
		Posted posted = new Posted();
		// The login goes through the RequestSender singleton, with an empty string as the last
		// argument.
		RequestSender.getInstance().sendFetch("demo", "123456", posted, "");
		Object[] item = posted.next();
		assertEquals("event", item[0]);
		// what 0 marks success, and the next slot holds request type 1, the type this login
		// reports.
		assertEquals(0, item[1]);
		assertEquals(1, item[2]);
		// The fifth slot holds the parsed answer, here a UserProfile built from the backend's
		// login reply.
		UserProfile profile = (UserProfile) item[4];
		assertEquals("demo", profile.userName);
		assertEquals("演示用户", profile.nickName);
	}

	@Test
	public void wrongPasswordPostsServerMessage() throws Exception {
		Posted posted = new Posted();
		RequestSender.getInstance().sendFetch("demo", "wrong", posted, "");
		Object[] item = posted.next();
		// A refused login arrives with what 605 and the server's message text as data instead of a
		// profile.
		assertEquals(605, item[1]);
		assertEquals("用户名或密码错误", item[4]);
	}

	@Test
	public void packetWithoutDigestGetsErrorFrame() throws Exception {
		// appendDigest asks MessageDigest for a hidden algorithm name, so the body comes out null.
		HttpRequest packet = ProtocolPacketBuilder.getInstance(CaiboApp.getInstance())
				.sendHeartbeat(ClientConfig.getInstance());
		// The builder hands back a request whose body is null, which is what sends this packet
		// down the empty-request path.
		assertNull(packet.getBody());

		TransactionEngine engine = new TransactionEngine();
		// A fresh engine with its own dispatcher keeps this packet apart from RequestSender's
		// traffic.
		engine.setListener(new RequestDispatcher(engine, new ResultParser()));
		Posted posted = new Posted();
		PacketTask task = new PacketTask(engine, packet);
		task.setCallback(posted);
		engine.enqueue(task);
		Object[] item = posted.next();
		// The empty body comes back as code 3000 with a message saying the request content is
		// empty.
		assertEquals(3000, item[1]);
		assertEquals("请求内容为空", item[4]);
	}
}
