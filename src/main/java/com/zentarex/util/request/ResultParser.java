/*
 * Holds a blocking deque of requests and starts three daemon threads per instance. Each thread
 * takes from the head and runs one request at a time, so up to three run at once.
 */
package com.zentarex.util.request;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Runs requests on its own worker threads; an urgent request goes to the head of the line.
 */
public final class ResultParser {
	private static final int WORKERS = 3;

	private final LinkedBlockingDeque<RequestCallback> pending = new LinkedBlockingDeque<RequestCallback>();

	public ResultParser() {
		for (int i = 0; i < WORKERS; i++) {
			Thread worker = new Thread(new Runnable() {
				@Override
				public void run() {
					while (true) {
						try {
							// take blocks while the deque is empty; a RuntimeException from a
							// request is printed and the worker moves on to the next.
							pending.take().run();
						} catch (InterruptedException e) {
							return;
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
					}
				}
			}, "ResultParser-" + i);
			worker.setDaemon(true);
			worker.start();
		}
	}

	public void parse(RequestCallback request, boolean urgent) {
		// Urgent requests go to the head, so among several urgent ones the last added runs first.
		if (urgent)
			pending.addFirst(request);
		else
			pending.addLast(request);
	}
}
