package com.garlevo.dogal.togethertravel.rili.calendarprice.util;

public class StringUtils2 {

    /**
     * Pads str on the left with padStr up to size characters, e.g. leftPad("5", 2, "0") is "05".
     * A longer str is returned unchanged.
     */
    public static String leftPad(String str, int size, String padStr) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() + str.length() < size) {
            sb.append(padStr);
        }
        sb.setLength(Math.max(0, size - str.length()));
        return sb.append(str).toString();
    }
}
