/*
 * Turns text into toneless lower-case pinyin with pinyin4j, one character at a time, and leaves
 * characters without a reading unchanged.
 */
package com.garlevo.dogal.togethertravel.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {

    /**
     * The text in lower-case pinyin without tones (e.g. "张三a" -> "zhangsana"); each Chinese
     * character gives its first reading, other characters are kept as they are.
     */
    public static String getPingYin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so a syllable such as nü comes out as nv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            String[] pinyin = null;
            // Only characters in the U+4E00 to U+9FA5 range are looked up. Letters, digits,
            // punctuation and characters outside that range go straight to the fallback.
            if (Character.toString(c).matches("[\\u4E00-\\u9FA5]")) {
                try {
                    pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            // A null result (not looked up, or the format threw) or an empty one falls back to the
            // original character. pinyin[0] is the first reading the library returns.
            if (pinyin != null && pinyin.length > 0) {
                sb.append(pinyin[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
