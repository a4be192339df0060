package com.garlevo.dogal.togethertravel.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed lower-case letters in upper case (pinyin surname and given name fields); the text
 * itself keeps what was typed.
 */
public class TransInformation extends ReplacementTransformationMethod {
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
