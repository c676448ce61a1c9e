package com.sylevo.caibo.model.bet;

/** Base of the match data results parsed from the data server's JSON answers. */
public class BetAction {
}
