/*
 * Checks that StringSplitter.split treats "|" literally, keeps empty pieces between repeated
 * delimiters, drops a trailing empty piece and returns an empty list for null.
 */
package com.sylevo.betting;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class StringSplitterTest {
    @Test
    public void splitsBetStringsOnTheDelimiterKeepingEmptyPiecesAndTheTail() {
        assertEquals(Arrays.asList("01", "", "05", "12"), StringSplitter.split("01,,05,12", ","));
        assertEquals(Arrays.asList("03", "07"), StringSplitter.split("03|07|", "|"));
        assertEquals(0, StringSplitter.split(null, ",").size());
    }
}
