/*
 * Two public String fields with no logic; they are null until they are assigned.
 */
package com.sylevo.caibo.model;

/**
 * Where a forgotten password can be recovered to: the account's mail and phone ("" when none).
 */
public class RecoveryContact {
	public String mail;
	public String phone;
}
