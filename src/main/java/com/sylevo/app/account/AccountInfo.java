package com.sylevo.app.account;

/** The account data a bet record screen keeps for its user. */
public final class AccountInfo {
}
