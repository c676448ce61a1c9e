/*
 * Connects TransactionEngine transactions to HTTP requests. onDataReceived registers a
 * RequestCallback under the transaction's serial and the request's id, then hands it to the
 * ResultParser. The HTTP callbacks look up the serial by request id and turn a body into a
 * SendTransaction or a failure into an engine status. onFinished releases requests still
 * registered. Both tables are only changed while holding the lock on serialByRequestId, so they
 * stay paired.
 */
package com.sylevo.caibo.service;

import java.util.Hashtable;

import com.zentarex.util.http.HttpRequest;
import com.zentarex.util.http.HttpResponse;
import com.zentarex.logging.GzipDecoder;
import com.zentarex.util.request.RequestCallback;
import com.zentarex.util.request.ResponseCallback;
import com.zentarex.util.request.ResultParser;
import com.zentarex.transaction.SendTransaction;
import com.zentarex.transaction.Transaction;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.transaction.TransactionListener;

public final class RequestDispatcher extends TransactionListener implements
		ResponseCallback {
	/**
	 * Maps a request id to its transaction serial; an entry exists only while the request is in
	 * flight.
	 */
	Hashtable serialByRequestId;
	/**
	 * Reverse table from serial to request, used by onFinished to release it.
	 */
	Hashtable<Short, RequestCallback> requestBySerial;
	ResultParser scheduler;

	public RequestDispatcher(TransactionEngine engine, ResultParser scheduler) {
		super(engine);
		this.serialByRequestId = new Hashtable();
		this.requestBySerial = new Hashtable();
		this.scheduler = scheduler;
	}

	@Override
	public final void onRequestFailed(int requestId, int status) {
		// Transport failures become engine statuses 601 for connect, 602 for HTTP, 603 for read
		// and 604 for anything else.
		switch (status) {
		case HttpRequest.STATUS_HTTP_ERROR:
			status = 602;
			break;
		case HttpRequest.STATUS_READ_ERROR:
			status = 603;
			break;
		case HttpRequest.STATUS_CONNECT_ERROR:
			status = 601;
			break;
		default:
			status = 604;
		}

		synchronized (this.serialByRequestId) {
			Short serial = (Short) this.serialByRequestId.remove(new Integer(
					requestId));
			// An unknown id means the request was already answered, failed or finished, so nothing
			// is reported twice.
			if (serial != null) {
				this.requestBySerial.remove(serial);
				this.engine.notifyStatus(serial.shortValue(), status);
			}
		}
	}

	@Override
	public final void onResponseReceived(int requestId, byte[] data,
			HttpResponse response) {
		try {
			String gzip = response.getHeader("Content-Encoding");

			// Only an exact "gzip" encoding is decompressed; a decode error is reported as a
			// failure and the body is dropped.
			if ((gzip != null) && (gzip.equals("gzip")))
				data = GzipDecoder.decompress(data);
		} catch (Exception e) {
			e.printStackTrace();

			onRequestFailed(requestId, 603);
			return;
		}

		synchronized (this.serialByRequestId) {
			Integer id = new Integer(requestId);
			// Responses for requests already removed are ignored.
			if (this.serialByRequestId.containsKey(id)) {
				Short serial = (Short) this.serialByRequestId.remove(id);
				this.requestBySerial.remove(serial);
				SendTransaction trans = new SendTransaction(this.engine,
						serial.shortValue(), data);
				this.engine.enqueue(trans);
			}
		}
	}

	@Override
	public final void onFinished(Transaction t) {
		synchronized (this.serialByRequestId) {
			Short serial = new Short(t.getId());
			// Only requests still registered under this serial are released and unregistered.
			if (this.requestBySerial.containsKey(serial)) {
				RequestCallback request = this.requestBySerial
						.remove(serial);

				request.release();
				this.serialByRequestId
						.remove(new Integer(request.getId()));
			}
		}
	}

	@Override
	public final void onDataReceived(Object data, Transaction t) {
		if ((data instanceof RequestCallback)) {
			RequestCallback request = (RequestCallback) data;
			synchronized (this.serialByRequestId) {
				Short serial = new Short(t.getId());
				Integer id = new Integer(request.getId());
				// An active transaction is passed to the parser as urgent.
				boolean urgent = t.isActive();
				// The tables and listener are set before parse, so a response triggered by it can
				// already be matched to its serial.
				this.serialByRequestId.put(id, serial);
				this.requestBySerial.put(serial, request);
				request.setListener(this);
				this.scheduler.parse(request, urgent);
			}
		} else {
			// Any other payload fails the transaction with IllegalArgumentException.
			t.onError(new IllegalArgumentException());
		}
	}
}
