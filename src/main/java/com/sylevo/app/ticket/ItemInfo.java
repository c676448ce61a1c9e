/*
 * Mutable record with public fields and no logic; counts and money are plain ints, and flag, mode
 * and state are single raw bytes.
 */
package com.sylevo.app.ticket;

/**
 * A joint-buy scheme as ProtocolPacketBuilder.sendTicketOrder writes it (command 1539), fields in
 * packet order.
 */
public class ItemInfo {
	public String header;
	public String name;
	public String category;
	public String option;
	public String content;
	public int count;
	public byte flag;
	public int amount;
	public int total;
	public byte mode;
	public byte state;
	public String deadline;
	public String details;
	public String extra;
}
