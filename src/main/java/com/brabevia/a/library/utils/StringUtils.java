package com.brabevia.a.library.utils;

public class StringUtils {

    /** True when there is no text: null, empty or blanks only. */
    public static boolean isTxtNull(String txt) {
        return txt == null || txt.trim().length() == 0;
    }
}
