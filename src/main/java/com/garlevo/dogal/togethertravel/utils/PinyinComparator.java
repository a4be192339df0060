/*
 * Orders contacts by their index letter: "@" sorts before everything, "#" after everything, and
 * other letters compare as strings, so "@" < "A" < "Z" < "#".
 */
package com.garlevo.dogal.togethertravel.utils;

import com.garlevo.dogal.togethertravel.contactlist.Contact;

import java.util.Comparator;

/**
 * 实现比较器接口
 * 并重写比较方法
 * 根据首字母的相应的ASCII进行从小到大的排序
 */
public class PinyinComparator implements Comparator<Contact.DataBeanX.DataBean> {

    @Override
    public int compare(Contact.DataBeanX.DataBean user1, Contact.DataBeanX.DataBean user2) {
        if (user1.getLetter().equals(user2.getLetter())) {
            return 0;
        }
        //@始终排第一个
        if (user1.getLetter().equals("@")
                || user2.getLetter().equals("#")) {
            // Reached when user1 is "@" or user2 is "#", e.g. ("B", "#") gives -1. Equal letters,
            // such as two "@", already returned 0 above.
            return -1;
        } else if (user1.getLetter().equals("#")
                || user2.getLetter().equals("@")) {
            return 1;
        } else {
            return user1.getLetter().compareTo(user2.getLetter());
        }

    }
}
