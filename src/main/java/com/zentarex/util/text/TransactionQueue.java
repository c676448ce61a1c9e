/*
 * A blocking first-in first-out line shared between threads: add appends and wakes every waiter,
 * and next blocks until an item is there, all under the queue's own lock.
 */
package com.zentarex.util.text;

import java.util.LinkedList;

/**
 * First-in first-out line of the TransactionEngine; next waits until an item is there.
 */
public final class TransactionQueue {
	private final LinkedList<Object> items = new LinkedList<Object>();

	public synchronized void add(Object item) {
		items.addLast(item);
		notifyAll();
	}

	public synchronized void remove(Object item) {
		items.remove(item);
	}

	/** The oldest item, taken off the line; null if the wait is interrupted. */
	public synchronized Object next() {
		// A loop, not an if, because another waiting thread may take the item first.
		while (items.isEmpty()) {
			try {
				wait();
			} catch (InterruptedException e) {
				return null;
			}
		}
		return items.removeFirst();
	}
}
