package com.torrozo.kaixin.until;

public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        // Whitespace is content: " " is not empty.
        return s == null || s.length() == 0;
    }
}
