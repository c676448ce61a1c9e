/*
 * A transaction whose reply arrives later: execute only sends the request, and the engine keeps
 * the transaction registered until handleResponse or notifyStatus removes it.
 * TransactionEngine.enqueue fills in listener.
 */
package com.zentarex.transaction;

public abstract class AsyncTransaction extends Transaction {
	TransactionListener listener;

	protected AsyncTransaction(TransactionEngine owner, int requestType) {
		super(owner, requestType);
	}

	protected final void notifyListener(Object data) {
		if (listener != null)
			listener.onDataReceived(data, this);
	}

	/**
	 * 处理服务器返回数据，需要重写,data为由类型为返回类型
	 */
	public abstract void onData(byte[] data);

	protected void handleResponse(byte[] data) {
		onData(data);
		// The transaction is unregistered only after onData returns.
		engine.removeTransaction(this);
	}

	@Override
	public final void execute() {
		sendRequest();
	}

	@Override
	public final void cancel() {
		super.cancel();
		if (listener != null)
			listener.onFinished(this);
	}

	public abstract void onStatus(int status);
}
