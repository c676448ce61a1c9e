/*
 * Plain public String fields with no logic or defaults of their own; a new instance holds null in
 * each field until it is filled.
 */
package com.sylevo.caibo.model;

/**
 * The account state the remembered-password login (LoginTask 406) answers with; every field is
 * "" when the answer lacks it.
 */
public class AuthStatus {
	public String authentication;
	public String bindMobile;
	public String midImage;
	public String unionStatus;
	public String registerSource;
	public String accessToken;
	public String userStatus;
	public String activityFee;
	public String addictSwitch;
}
