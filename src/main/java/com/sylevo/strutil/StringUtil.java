/*
 * String helpers for substrings, token removal, number prefixes and cutting text into fixed-length
 * chunks. safeSubstring underlies the others and clamps an overlong end. splitIntoChunks and
 * splitIntoChunksWithBar may split once at a keyword, recurse on both halves with no keyword, and
 * append the left half's chunk count. When keytype is empty, they fall back to splitString on
 * commas if nothing was cut.
 */
package com.sylevo.strutil;

import com.zentarex.logging.FileLogger;

import java.util.ArrayList;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {
    /**
     * Null input, or a begin past the end, gives an empty result. An end past the length is
     * clamped, so ("abcde", 3, 10) gives "de". A negative begin, or an end below begin, still
     * throws StringIndexOutOfBoundsException.
     */
    public static String safeSubstring(String src, int begin, int end) {
        if (src == null) {
            return "";
        }
        if (begin > src.length()) {
            return "";
        }
        if (end > src.length()) {
            return src.substring(begin);
        } else {
            return src.substring(begin, end);
        }
    }

    /**
     * Copies the text between occurrences of the token into a new buffer; if the token never
     * occurs, the source is returned as is. Trace for ("a--b--", "--"): "a" is copied and b moves
     * to 3, then "b" is copied and b moves to 6, which is past the last index, so nothing more is
     * added and the result is "ab". A null source throws NullPointerException.
     */
    public static String removeAll(String source, String token) {
        String str = source;
        String aToken = token;
        int b = 0;
        int p = str.indexOf(aToken, b);
        if (p != -1) {
            StringBuffer s2 = new StringBuffer();
            while (p >= 0) {
                if (p > b) {
                    s2.append(safeSubstring(str, b, p));
                }
                b = p + aToken.length();
                p = str.indexOf(aToken, b);
            }
            if (b <= str.length() - 1)
                s2.append(safeSubstring(str, b, str.length()));
            str = s2.toString();
        }
        return str;
    }

    /**
     * Always returns a one-element list. Input containing "00" is replaced by an empty string.
     * Otherwise the part before the first "-" is reparsed as an int, so "07-12" becomes "7", and
     * input with neither stays unchanged. A non-numeric or empty prefix, as in "-5", makes
     * parseInt throw NumberFormatException.
     */
    public static ArrayList<String> parseLeadingNumber(String str) {
        ArrayList<String> arraylist = new ArrayList<String>();
        if (str.contains("00")) {
            str = "";
        } else if (str.contains("-")) {
            str = str.substring(0, str.indexOf("-"));
            str = "" + Integer.parseInt(str);
        }
        arraylist.add(str);
        return arraylist;
    }

    public static ArrayList<String> splitIntoChunks(String aSource,
            int chunkLength, String keyword, String keytype) {
        int b = 0;
        ArrayList<String> chunks = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();

        // A null or non-empty keytype takes the keyword or plain-cut path; only an empty keytype
        // takes the mapping path below.
        if (keytype == null || !keytype.equals("")) {
            if (keyword != null) {
                String key = keyword;
                final int idx = aSource.indexOf(key);
                // Only the first keyword occurrence splits the text, and the right half starts one
                // character after it, so only a one-character keyword is dropped whole; the
                // recursive calls pass a null keyword. If the keyword is absent, the list stays
                // empty.
                if (idx != -1) {
                    chunks = new ArrayList<String>();
                    ArrayList<String> chunks1 = splitIntoChunks(aSource
                            .substring(0, idx), chunkLength, null, keytype);
                    FileLogger.logDebug("StringUtil", "is repeated?");
                    chunks.addAll(chunks1);
                    chunks.addAll(splitIntoChunks(aSource.substring(idx + 1),
                            chunkLength, null, keytype));// 递归
                    // The appended left-half chunk count marks where the right half's chunks
                    // begin.
                    chunks.add(String.valueOf(chunks1.size()));// extend a key
                }
            } else {
                Matcher m = Pattern.compile("").matcher(aSource);
                while (m.find())
                    sb.append(m.group());
                int length = sb.toString().length();

                // chunkLength must be positive for the loop to advance. The last chunk may be
                // shorter: 5 characters at length 2 give chunks of 2, 2 and 1.
                for (int i = 0; i < length; i += chunkLength)
                    chunks.add(safeSubstring(sb.toString(), i, i + chunkLength));
            }
        } else {
            Matcher m = Pattern.compile("").matcher(aSource);
            while (m.find())
                sb.append(m.group());
            int length = sb.toString().length();
            int i = b;
            for (; i < length; i += chunkLength) {
                String temp = safeSubstring(sb.toString(), i, i + chunkLength);
                if (temp.equals("0")) {
                    temp = "";
                } else if (temp.equals("1")) {
                    temp = "";
                } else if (temp.equals("2")) {
                    temp = "";
                } else if (temp.equals("9")) {
                    temp = "";
                }
                chunks.add(temp);
            }
            // When nothing was cut, the source is split at commas instead.
            if (chunks.size() == 0)
                chunks.addAll(splitString(aSource, ","));
        }
        return chunks;
    }

    public static ArrayList<String> splitIntoChunksWithBar(String aSource,
            int chunkLength, String keyword, String keytype) {
        int b = 0;
        ArrayList<String> chunks = new ArrayList<String>();
        StringBuffer sb = new StringBuffer();

        if (keytype == null || !keytype.equals("")) {
            if (keyword != null) {
                String key = keyword;
                final int idx = aSource.indexOf(key);
                if (idx != -1) {
                    chunks = new ArrayList<String>();
                    ArrayList<String> chunks1 = splitIntoChunksWithBar(aSource
                            .substring(0, idx), chunkLength, null, keytype);
                    FileLogger.logDebug("StringUtil", "is repeated?");
                    chunks.addAll(chunks1);
                    chunks.addAll(splitIntoChunksWithBar(aSource
                            .substring(idx + 1), chunkLength, null, keytype));// 递归
                    chunks.add(String.valueOf(chunks1.size()));// extend a key
                }
            } else {
                Matcher m = Pattern.compile("").matcher(aSource);
                while (m.find()) {
                    // Padding a bar with chunkLength - 1 spaces makes it fill a whole chunk: for
                    // matches 1, 2, |, 3, 4 and chunkLength 2, the buffer is "12| 34", which is
                    // cut into "12", "| " and "34".
                    if (m.group().equals("|")) {
                        sb.append("|");
                        for (int s = 0; s < chunkLength - 1; s++) {
                            sb.append(" ");
                        }
                    } else {
                        sb.append(m.group());
                    }
                }
                int length = sb.toString().length();

                for (int i = 0; i < length; i += chunkLength)
                    chunks.add(safeSubstring(sb.toString(), i, i + chunkLength));
            }
        } else {
            Matcher m = Pattern.compile("").matcher(aSource);
            while (m.find())
                sb.append(m.group());
            int length = sb.toString().length();
            int i = b;
            for (; i < length; i += chunkLength) {
                String temp = safeSubstring(sb.toString(), i, i + chunkLength);
                if (temp.equals("0")) {
                    temp = "";
                } else if (temp.equals("1")) {
                    temp = "";
                } else if (temp.equals("2")) {
                    temp = "";
                } else if (temp.equals("9")) {
                    temp = "";
                } else if (temp.equals("|")) {
                    temp = "|";
                }
                chunks.add(temp);
            }
            if (chunks.size() == 0)
                chunks.addAll(splitString(aSource, ","));
        }
        return chunks;
    }

    /**
     * Splits the same way as StringSplitter.split: "a,,b" with "," gives "a", "", "b". A null
     * source throws NullPointerException at the first indexOf.
     */
    private static Vector splitString(final String aSource, final String aToken) {
        Vector pieces = new Vector();
        String str = aSource;
        int i = str.indexOf(aToken);
        while (str != null && str.length() > 0 && i >= 0) {
            pieces.addElement(safeSubstring(str, 0, i));
            str = str.substring(i + aToken.length());
            i = str.indexOf(aToken);
        }
        if (str != null && str.length() > 0)
            pieces.addElement(str);
        return pieces;
    }

}
