/*
 * Holds one response: an int retcode, a String msg and a list of DataBean person records. Each
 * record has ten flat String fields and eight nested document beans, each with its own accessor
 * pair. Every nested bean is a separate object that stays null until its setter runs, so reading a
 * document field takes two calls and a null check between them. No method validates, formats or
 * copies anything, so each value comes back exactly as stored.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.util.List;

public class ChangYongXinXiOnePeopleBean {

    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int retcode;
    private String msg;
    /**
     * Null until setData is called, and returned by reference. A caller that expects one record
     * must still check for null and for an empty list before taking the first element.
     */
    private List<DataBean> data;

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * english_x and english_m are two separate Strings. Nothing in the class joins them, so a
         * caller that needs both reads them one at a time.
         */
        private String english_x;
        private String english_m;
        private String mobile;
        /**
         * type_p is a plain String. The class places no limit on its values and keeps it apart
         * from which document beans are set.
         */
        private String type_p;
        /**
         * province, city, county, area and address are five independent Strings. Nothing checks
         * that they agree, and any of them may be null while others are set.
         */
        private String province;
        private String city;
        private String county;
        private String area;
        private String address;
        /**
         * All eight document fields from here on are independent and start null, so any
         * combination can be present. For example, getIdcard1().getIdcard() throws a
         * NullPointerException on a record where setIdcard1 was never called.
         */
        private Idcard1Bean idcard1;
        private Passport1Bean passport1;
        private Residence1Bean residence1;
        private Hongkong1Bean hongkong1;
        private Taiwan1Bean taiwan1;
        private Come1Bean come1;
        private BirthCertificate1Bean birth_certificate1;
        private Other1Bean other1;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEnglish_x() {
            return english_x;
        }

        public void setEnglish_x(String english_x) {
            this.english_x = english_x;
        }

        public String getEnglish_m() {
            return english_m;
        }

        public void setEnglish_m(String english_m) {
            this.english_m = english_m;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getType_p() {
            return type_p;
        }

        public void setType_p(String type_p) {
            this.type_p = type_p;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Idcard1Bean getIdcard1() {
            return idcard1;
        }

        public void setIdcard1(Idcard1Bean idcard1) {
            this.idcard1 = idcard1;
        }

        public Passport1Bean getPassport1() {
            return passport1;
        }

        public void setPassport1(Passport1Bean passport1) {
            this.passport1 = passport1;
        }

        public Residence1Bean getResidence1() {
            return residence1;
        }

        public void setResidence1(Residence1Bean residence1) {
            this.residence1 = residence1;
        }

        public Hongkong1Bean getHongkong1() {
            return hongkong1;
        }

        public void setHongkong1(Hongkong1Bean hongkong1) {
            this.hongkong1 = hongkong1;
        }

        public Taiwan1Bean getTaiwan1() {
            return taiwan1;
        }

        public void setTaiwan1(Taiwan1Bean taiwan1) {
            this.taiwan1 = taiwan1;
        }

        public Come1Bean getCome1() {
            return come1;
        }

        public void setCome1(Come1Bean come1) {
            this.come1 = come1;
        }

        public BirthCertificate1Bean getBirth_certificate1() {
            return birth_certificate1;
        }

        public void setBirth_certificate1(BirthCertificate1Bean birth_certificate1) {
            this.birth_certificate1 = birth_certificate1;
        }

        public Other1Bean getOther1() {
            return other1;
        }

        public void setOther1(Other1Bean other1) {
            this.other1 = other1;
        }

        /**
         * Two Strings. idcard_effective is stored as text, so its format is not checked here.
         */
        public static class Idcard1Bean {

            private String idcard;
            private String idcard_effective;

            public String getIdcard() {
                return idcard;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public String getIdcard_effective() {
                return idcard_effective;
            }

            public void setIdcard_effective(String idcard_effective) {
                this.idcard_effective = idcard_effective;
            }
        }

        /**
         * Three Strings. passport_issue and passport_effective are text, so comparing them needs
         * parsing in the caller.
         */
        public static class Passport1Bean {

            private String passport;
            private String passport_issue;
            private String passport_effective;

            public String getPassport() {
                return passport;
            }

            public void setPassport(String passport) {
                this.passport = passport;
            }

            public String getPassport_issue() {
                return passport_issue;
            }

            public void setPassport_issue(String passport_issue) {
                this.passport_issue = passport_issue;
            }

            public String getPassport_effective() {
                return passport_effective;
            }

            public void setPassport_effective(String passport_effective) {
                this.passport_effective = passport_effective;
            }
        }

        /**
         * Wraps a single String in its own bean, so reaching residence needs getResidence1 first
         * and a null check on its result.
         */
        public static class Residence1Bean {

            private String residence;

            public String getResidence() {
                return residence;
            }

            public void setResidence(String residence) {
                this.residence = residence;
            }
        }

        /**
         * Five Strings in one bean. When hongkong1 is null, all five are out of reach at once,
         * including hongkong_visa and macau_visa.
         */
        public static class Hongkong1Bean {

            private String hongkong_macaupass;
            private String hongkong_effective;
            private String hongkong_issue;
            private String hongkong_visa;
            private String macau_visa;

            public String getHongkong_macaupass() {
                return hongkong_macaupass;
            }

            public void setHongkong_macaupass(String hongkong_macaupass) {
                this.hongkong_macaupass = hongkong_macaupass;
            }

            public String getHongkong_effective() {
                return hongkong_effective;
            }

            public void setHongkong_effective(String hongkong_effective) {
                this.hongkong_effective = hongkong_effective;
            }

            public String getHongkong_issue() {
                return hongkong_issue;
            }

            public void setHongkong_issue(String hongkong_issue) {
                this.hongkong_issue = hongkong_issue;
            }

            public String getHongkong_visa() {
                return hongkong_visa;
            }

            public void setHongkong_visa(String hongkong_visa) {
                this.hongkong_visa = hongkong_visa;
            }

            public String getMacau_visa() {
                return macau_visa;
            }

            public void setMacau_visa(String macau_visa) {
                this.macau_visa = macau_visa;
            }
        }

        /**
         * Three Strings, laid out like the number, issue and effective fields of Passport1Bean but
         * in a separate type.
         */
        public static class Taiwan1Bean {

            private String taiwan_pass;
            private String taiwan_effective;
            private String taiwan_issue;

            public String getTaiwan_pass() {
                return taiwan_pass;
            }

            public void setTaiwan_pass(String taiwan_pass) {
                this.taiwan_pass = taiwan_pass;
            }

            public String getTaiwan_effective() {
                return taiwan_effective;
            }

            public void setTaiwan_effective(String taiwan_effective) {
                this.taiwan_effective = taiwan_effective;
            }

            public String getTaiwan_issue() {
                return taiwan_issue;
            }

            public void setTaiwan_issue(String taiwan_issue) {
                this.taiwan_issue = taiwan_issue;
            }
        }

        /**
         * Two Strings: come and come_effective. The second is text with no format check.
         */
        public static class Come1Bean {

            private String come;
            private String come_effective;

            public String getCome() {
                return come;
            }

            public void setCome(String come) {
                this.come = come;
            }

            public String getCome_effective() {
                return come_effective;
            }

            public void setCome_effective(String come_effective) {
                this.come_effective = come_effective;
            }
        }

        /**
         * A one-field wrapper. Reading birth_certificate takes getBirth_certificate1 and then
         * getBirth_certificate, with a null check between them.
         */
        public static class BirthCertificate1Bean {

            private String birth_certificate;

            public String getBirth_certificate() {
                return birth_certificate;
            }

            public void setBirth_certificate(String birth_certificate) {
                this.birth_certificate = birth_certificate;
            }
        }

        /**
         * A one-field wrapper around a single String, reached the same two-step way as the other
         * document beans.
         */
        public static class Other1Bean {

            private String other;

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }
        }
    }
}
