package com.zentarex.util.text;

/** Reads answer strings in the form of {@link ProtocolStrings}. */
public final class DataReader extends ProtocolStrings {
}
