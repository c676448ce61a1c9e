package com.zentarex.util.text;

/** Reads answer strings in the form of {@link ProtocolStrings}. */
public final class StreamUtil extends ProtocolStrings {
}
