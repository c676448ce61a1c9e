/*
 * Base unit of work run by TransactionEngine, carrying an id, a request type, an optional
 * RequestGroup callback and a cancel flag. Events and alerts reach the callback only while the
 * transaction is not cancelled.
 */
package com.zentarex.transaction;

public abstract class Transaction {
	protected int status;

	protected boolean active = true;

	private short id;

	protected int requestType;

	RequestGroup callback;

	private boolean cancelled;

	TransactionEngine engine;

	protected Transaction(TransactionEngine engine, int requestType) {
		this.requestType = requestType;
		this.id = nextId();
		this.engine = engine;
	}

	static short idCounter = 0;

	/**
	 * Ids run from 0 to 998 and then wrap: after 998 is returned the counter holds 999, so the
	 * next call resets it and returns 0.
	 */
	private static synchronized short nextId() {
		if (idCounter >= 999) {
			idCounter = 0;
		}
		return idCounter++;
	}

	public abstract void sendRequest();

	public final void postEvent(int eventId, int param1, int param2, Object param3) {
		if (this.callback != null && (!this.cancelled)) {
			this.callback.onResult(eventId, param1, param2, param3);
		}
	}

	public final void setCallback(RequestGroup callback) {
		this.callback = callback;
	}

	public abstract void onError(Exception e);

	public final void postAlert(int param1, int param2, int param3, Object obj) {
		if (this.callback != null && (!this.cancelled)) {
			this.callback.onAlert(param1, param2, param3, obj);
		}
	}

	/**
	 * Default behaviour is to send and then unregister; AsyncTransaction overrides this so it can
	 * wait for a reply.
	 */
	public void execute() {
		sendRequest();
		engine.removeTransaction(this);
	}

	public void cancel() {
		cancelled = true;
	}

	public final TransactionEngine getEngine() {
		return engine;
	}

	public final boolean isActive() {
		return active;
	}

	public final void deactivate() {
		active = false;
	}

	public final short getId() {
		return id;
	}

	public final int getRequestType() {
		return requestType;
	}
}
