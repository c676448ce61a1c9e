/*
 * Drives a TransactionEngine whose listener is the app's RequestDispatcher against the local
 * BackendServer. send builds one Call transaction around an HttpRequest and attaches a
 * RequestGroup that records what the transaction posts. It then enqueues the call and waits up to
 * twenty seconds for the first posted item. Data coming back becomes an event carrying the body as
 * text, and a status becomes an alert carrying that status.
 */
package com.sylevo.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.service.RequestDispatcher;
import com.zentarex.transaction.AsyncTransaction;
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
 * The transaction engine with the app's RequestDispatcher: an answer reaches the transaction that
 * sent the request, a failure ends it with the dispatcher's status.
 * Runs under Robolectric like the other backend tests, so that all of them share the one
 * BackendServer of the sandbox (a second one could not bind the same port).
 */
@RunWith(RobolectricTestRunner.class)
public class EngineTransportTest {
	/**
	 * Static and shared by every send in the class, so each test must take exactly the one item it
	 * caused; a leftover item would be read by the next test.
	 */
	static final LinkedBlockingQueue<Object[]> posted = new LinkedBlockingQueue<Object[]>();

	static final class Call extends AsyncTransaction {
		final HttpRequest request;

		Call(TransactionEngine engine, HttpRequest request) {
			// 7 is the request type this transaction reports with every event and alert it posts.
			super(engine, 7);
			this.request = request;
		}

		@Override
		public void sendRequest() {
			// notifyListener passes the request to the listener set on the engine, here the
			// RequestDispatcher.
			notifyListener(request);
		}

		@Override
		public void onData(byte[] data) {
			// The body is decoded as UTF-8 and posted with what 0 and extra -1, so the test sees
			// the raw answer text, unparsed.
			postEvent(0, getRequestType(), -1, new String(data, java.nio.charset.StandardCharsets.UTF_8));
		}

		@Override
		public void onStatus(int status) {
			// The status becomes the alert's what value, which the refusal test compares with 602.
			postAlert(status, getRequestType(), -1, null);
		}

		/**
		 * Errors post nothing, so a failure reported here shows up only as the poll in send timing
		 * out.
		 */
		@Override
		public void onError(Exception e) {
		}
	}

	static Object[] send(String action, String form) throws Exception {
		TransactionEngine engine = new TransactionEngine();
		engine.setListener(new RequestDispatcher(engine, new ResultParser()));
		// The backend.url system property, when set, replaces the local default; the action is
		// appended as the path and the form is sent as UTF-8 body bytes.
		Call call = new Call(engine, new HttpRequest(System.getProperty("backend.url", "http://127.0.0.1:18080/") + action,
				form.getBytes("UTF-8")));
		call.setCallback(new RequestGroup() {
			@Override
			public void onResult(int what, int type, int extra, Object data) {
				posted.add(new Object[] { "event", what, data });
			}

			@Override
			public void onAlert(int what, int type, int extra, Object data) {
				posted.add(new Object[] { "alert", what, data });
			}
		});
		engine.enqueue(call);
		// poll returns null after twenty seconds, which the next assertion turns into a failure
		// instead of a hang.
		Object[] item = posted.poll(20, TimeUnit.SECONDS);
		assertNotNull("nothing posted", item);
		return item;
	}

	@BeforeClass
	public static void startBackend() throws Exception {
		// Started once before the tests; both requests depend on it answering at the configured
		// address.
		BackendServer.startDefault();
	}

	@Test
	public void answerReachesTheSendingTransaction() throws Exception {
		Object[] item = send("keepUser", "startDate=13911112222&endDate=demo");
		assertEquals("event", item[0]);
		assertEquals("{\"result\":0}", item[2]);
	}

	@Test
	public void refusedRequestEndsWithStatus602() throws Exception {
		// HTTP 404 is failure 6002, which the dispatcher hands on as status 602.
		Object[] item = send("noSuchAction", "");
		assertEquals("alert", item[0]);
		assertEquals(602, item[1]);
	}
}
