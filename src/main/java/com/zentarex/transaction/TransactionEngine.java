/*
 * Queues transactions and runs them one at a time on a worker thread that starts on the first
 * enqueue. Each transaction is also registered in a table keyed by its Short id, so replies
 * (deliverData) and status codes (notifyStatus) can be routed back, and transactions can be
 * cancelled or requeued. The table's monitor guards changes to both the table and the queue, and
 * transaction callbacks run outside it.
 */
package com.zentarex.transaction;

import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.TransactionQueue;

import java.util.Hashtable;

/**
 * 交易请求引擎,实现了事务请求封装形式
 * 
 */
public final class TransactionEngine implements Runnable {

	TransactionQueue queue = new TransactionQueue();

	/**
	 * Maps id to transaction; an async transaction stays here after it is sent, until a reply or
	 * status arrives.
	 */
	Hashtable transactions = new Hashtable();

	TransactionListener listener;

	Transaction current;

	Thread thread;

	boolean busy;

	boolean stopped;

	public final void setListener(TransactionListener listener) {
		this.listener = listener;
	}

	public final void enqueue(Transaction transaction) {
		if (transaction == null) {
			return;
		}
		transaction.engine = this;
		synchronized (this.transactions) {
			if (transaction instanceof AsyncTransaction) {
				((AsyncTransaction) transaction).listener = listener;
			}
			queue.add(transaction);
			Short id = new Short(transaction.getId());
			transactions.put(id, transaction);
			// A worker starts only when none is running; run clears thread on exit, so a later
			// enqueue starts a new one.
			if (this.thread == null && thread == null) {
				thread = new Thread(this);
				stopped = false;
				thread.start();
			}
		}
	}

	public final void notifyStatus(Short id, int status) {
		AsyncTransaction transaction = null;
		synchronized (this.transactions) {
			if (transactions.containsKey(id)) {
				transaction = (AsyncTransaction) transactions.get(id);
			}
		}

		if (transaction != null) {
			// A status ends the transaction: it is unregistered after onStatus.
			transaction.onStatus(status);
			transaction.getEngine().removeTransaction(transaction);
		}
	}

	public final void deliverData(Short id, byte[] data) {
		AsyncTransaction transaction = null;
		synchronized (this.transactions) {
			if (transactions.containsKey(id)) {
				transaction = (AsyncTransaction) transactions.get(id);
			}
		}

		if (transaction != null) {
			transaction.handleResponse(data);
		}
	}

	public final void cancelTransaction(short id) {
		Transaction transaction = null;
		synchronized (this.transactions) {
			Short SID = new Short(id);
			if (transactions.containsKey(SID)) {
				transaction = (Transaction) transactions.remove(SID);
				// Cancelling runs under the table lock, so an AsyncTransaction's onFinished
				// listener also runs there.
				transaction.cancel();
				queue.remove(transaction);
			}
		}
	}

	public final void removeTransaction(Transaction transaction) {
		synchronized (this.transactions) {
			Short id = new Short(transaction.getId());
			if (transactions.containsKey(id)) {
				Transaction trans = (Transaction) transactions.remove(id);
				queue.remove(trans);
			}
		}
	}

	public final void requeueTransaction(short id) {
		Transaction transaction = null;
		synchronized (this.transactions) {
			Short SID = new Short(id);
			if (transactions.containsKey(SID)) {
				transaction = (Transaction) transactions.get(SID);
				// Only ids that are still registered can be requeued; an AsyncTransaction stays
				// registered after sending, so this sends it again.
				queue.add(transaction);
			}
		}
	}

	@Override
	public final void run() {
		while (stopped == false) {
			Object obj = queue.next();
			if (obj != null) {
				Transaction transaction = (Transaction) obj;
				current = transaction;
				busy = true;
				try {
					// A failure cancels the transaction, reports it through onError and
					// unregisters it, and then the loop keeps going.
					transaction.execute();
				} catch (Exception e) {
					e.printStackTrace();
					FileLogger.logDebug("[Error]TransactionEngine Thread", e.toString());
					transaction.cancel();
					transaction.onError(e);
					removeTransaction(transaction);
				}
				busy = false;
				current = null;
			}
		}
		thread = null;
	}
}
