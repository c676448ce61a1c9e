/*
 * Receives the finished and data callbacks of AsyncTransactions; each subclass is bound to an
 * engine.
 */
package com.zentarex.transaction;

public abstract class TransactionListener {
	protected TransactionEngine engine;

	public TransactionListener(TransactionEngine eng) {
		this.engine = eng;
	}
	
	public abstract void onFinished(Transaction transaction);
	
	public abstract void onDataReceived(Object data, Transaction transaction);
}
