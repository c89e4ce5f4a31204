package com.ibm.power.sysmgt.util;

/**
 * A node of the singly linked list that BoundedLinkedQueue keeps.
 */
public class LinkedNode {

	/** The value held by this node; null in the queue's header node. */
	public Object value;

	/** The next node, or null at the end of the list. */
	public LinkedNode next;

	/**
	 * @param value the value this node holds
	 */
	public LinkedNode(Object value) {
		// next is left null, so a new node ends the list until it is linked.
		this.value = value;
	}
}
