/*
 * Splits a string at every occurrence of a delimiter into a Vector of pieces.
 */
package com.sylevo.betting;

import java.util.Vector;

public final class StringSplitter {
    /**
     * Null input gives an empty Vector. Empty pieces between adjacent delimiters are kept, but an
     * empty tail after the last delimiter is dropped: "a,,b," with "," traces to "a", "", "b", and
     * the empty rest that remains is not added.
     */
    public static Vector split(String stringToSplit, String delimiter) {
        Vector pieces = new Vector();

        int j = stringToSplit == null ? -1 : stringToSplit.indexOf(delimiter);
        while (stringToSplit != null && stringToSplit.length() > 0 && j >= 0) {
            String aPiece = "";
            if (stringToSplit != null) {
                if (stringToSplit.length() < 0) {
                    aPiece = "";
                } else {
                    if (j > stringToSplit.length())
                        aPiece = stringToSplit.substring(0);
                    else
                        aPiece = stringToSplit.substring(0, j);
                }
            }

            pieces.addElement(aPiece);
            stringToSplit = stringToSplit.substring(j + delimiter.length());
            j = stringToSplit.indexOf(delimiter);
        }

        if (stringToSplit != null && stringToSplit.length() > 0)
            pieces.addElement(stringToSplit);
        return pieces;
    }
}
