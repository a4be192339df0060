package com.garlevo.dogal.togethertravel.utils;

public class PhoneUtils {

    /**
     * True for a mainland mobile number: 11 digits, starting with 1 and a second digit 3 to 9.
     */
    public static boolean isPhoneNum(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
