/*
 * Contract for checking a queue of integer messages and returning a yes or no verdict.
 */
package com.zentarex.widget;

import java.util.Queue;

public interface MessageQueueChecker
{
	/**
	 * 检查消息队列中的消息
	 */
	public boolean accept(Queue<Integer> messages);
}
