/*
 * Holds a contact-list response as plain data: a numeric retcode, a msg string and a list of
 * DataBean entries, with no parsing, validation or logic of its own. Each DataBean carries flat
 * String fields plus eight nested beans that repeat subsets of those fields, each with its own
 * type. Nothing links the flat fields to the nested copies, so callers read and write each set
 * separately. Every class here is Serializable, has only the implicit no-argument constructor, and
 * gets its values through setters.
 */
package com.garlevo.dogal.togethertravel.bean.me;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from each class's structure.
 * Adding, removing or retyping a field in this class or in a nested class changes that class's
 * computed ID, and instances serialized before the change then fail to deserialize with
 * InvalidClassException.
 */
public class ContactListBean implements Serializable {

    /**
     * Primitive int, so it reads 0 both when set to 0 and when never set, and a caller cannot tell
     * a missing code from a zero one.
     */
    private int retcode;
    /**
     * Null until setMsg is called; nothing here ties its content to retcode, so callers must check
     * each one separately.
     */
    private String msg;
    /**
     * Null until setData is called, and an empty list is distinct from null, so iterating callers
     * check for null first. Serializing the response also serializes this list, which succeeds
     * only if the concrete List implementation is Serializable; DataBean elements are.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up in
     * this bean.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of data. Every field starts null and is returned exactly as last set; null and
     * empty strings stay distinct, and no field is trimmed, parsed or checked.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String mobile;
        private String type;
        /**
         * Stored independently of type and of the type field inside each nested bean; setting any
         * one of them leaves the others unchanged.
         */
        private String type_p;
        private String idcard;
        /**
         * idcard_effective and the other _effective and _issue fields are plain Strings, so the
         * class enforces no format, and any ordering between them needs the caller to parse them.
         */
        private String idcard_effective;
        private String passport;
        private String passport_effective;
        private String passport_issue;
        private String hongkong_macaupass;
        private String hongkong_effective;
        private String hongkong_issue;
        private String hongkong_visa;
        private String macau_visa;
        private String taiwan_pass;
        private String taiwan_effective;
        private String taiwan_issue;
        private String come;
        private String come_effective;
        private String birth_certificate;
        private String other;
        private String residence;
        private String english_x;
        private String english_m;
        /**
         * Has no counterpart in any nested bean, unlike idcard, passport and the other document
         * fields.
         */
        private String zhengjianType;
        /**
         * Each nested bean starts null. For example, getTaiwan1().getTaiwan_pass() throws
         * NullPointerException unless setTaiwan1 was first called with a non-null Taiwan1Bean.
         */
        private Taiwan1Bean taiwan1;
        private Residence1Bean residence1;
        private Passport1Bean passport1;
        private Other1Bean other1;
        private Idcard1Bean idcard1;
        private Hongkong1Bean hongkong1;
        private Come1Bean come1;
        private BirthCertificate1Bean birth_certificate1;

        public String getZhengjianType() {
            return zhengjianType;
        }

        public void setZhengjianType(String zhengjianType) {
            this.zhengjianType = zhengjianType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIdcard() {
            return idcard;
        }

        /**
         * Updates only the flat idcard field; idcard1's own idcard, if idcard1 is set, keeps its
         * old value. The same holds for every flat field that has a copy in a nested bean.
         */
        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getIdcard_effective() {
            return idcard_effective;
        }

        public void setIdcard_effective(String idcard_effective) {
            this.idcard_effective = idcard_effective;
        }

        public String getPassport() {
            return passport;
        }

        public void setPassport(String passport) {
            this.passport = passport;
        }

        public String getPassport_effective() {
            return passport_effective;
        }

        public void setPassport_effective(String passport_effective) {
            this.passport_effective = passport_effective;
        }

        public String getPassport_issue() {
            return passport_issue;
        }

        public void setPassport_issue(String passport_issue) {
            this.passport_issue = passport_issue;
        }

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

        /**
         * Stored both here and in Hongkong1Bean, which groups it with the hongkong fields; no
         * separate nested bean holds it.
         */
        public String getMacau_visa() {
            return macau_visa;
        }

        public void setMacau_visa(String macau_visa) {
            this.macau_visa = macau_visa;
        }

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

        public String getBirth_certificate() {
            return birth_certificate;
        }

        public void setBirth_certificate(String birth_certificate) {
            this.birth_certificate = birth_certificate;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getResidence() {
            return residence;
        }

        public void setResidence(String residence) {
            this.residence = residence;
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

        public String getType_p() {
            return type_p;
        }

        public void setType_p(String type_p) {
            this.type_p = type_p;
        }

        /**
         * Getters for the nested beans return the stored object, not a copy, so setting a field on
         * the returned bean changes this DataBean's state.
         */
        public BirthCertificate1Bean getBirth_certificate1() {
            return birth_certificate1;
        }

        /**
         * Accepts null and stores it, which removes any nested bean set earlier; no check is made.
         */
        public void setBirth_certificate1(BirthCertificate1Bean birth_certificate1) {
            this.birth_certificate1 = birth_certificate1;
        }

        public Come1Bean getCome1() {
            return come1;
        }

        public void setCome1(Come1Bean come1) {
            this.come1 = come1;
        }

        public Hongkong1Bean getHongkong1() {
            return hongkong1;
        }

        public void setHongkong1(Hongkong1Bean hongkong1) {
            this.hongkong1 = hongkong1;
        }

        public Idcard1Bean getIdcard1() {
            return idcard1;
        }

        public void setIdcard1(Idcard1Bean idcard1) {
            this.idcard1 = idcard1;
        }

        public Other1Bean getOther1() {
            return other1;
        }

        public void setOther1(Other1Bean other1) {
            this.other1 = other1;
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

        public Taiwan1Bean getTaiwan1() {
            return taiwan1;
        }

        public void setTaiwan1(Taiwan1Bean taiwan1) {
            this.taiwan1 = taiwan1;
        }

        /**
         * Repeats the taiwan_pass, taiwan_effective and taiwan_issue fields of DataBean and adds
         * its own type. Its values are not copied from DataBean, so both sets must be filled
         * separately.
         */
        public static class Taiwan1Bean implements Serializable {

            private String taiwan_pass;
            private String taiwan_effective;
            private String taiwan_issue;
            /**
             * Each nested bean has its own type field; setting one does not touch DataBean.type,
             * DataBean.type_p or the type of any other nested bean.
             */
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Pairs residence with a type and nothing else, unlike Passport1Bean or Hongkong1Bean,
         * which carry more fields.
         */
        public static class Residence1Bean implements Serializable {

            private String residence;
            private String type;

            public String getResidence() {
                return residence;
            }

            public void setResidence(String residence) {
                this.residence = residence;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Mirrors the three passport fields of DataBean plus type; the two copies can differ
         * because no code keeps them equal.
         */
        public static class Passport1Bean implements Serializable {

            private String passport;
            private String passport_effective;
            private String passport_issue;
            private String type;

            public String getPassport() {
                return passport;
            }

            public void setPassport(String passport) {
                this.passport = passport;
            }

            public String getPassport_effective() {
                return passport_effective;
            }

            public void setPassport_effective(String passport_effective) {
                this.passport_effective = passport_effective;
            }

            public String getPassport_issue() {
                return passport_issue;
            }

            public void setPassport_issue(String passport_issue) {
                this.passport_issue = passport_issue;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds other and type only, repeating DataBean.other without any link to it.
         */
        public static class Other1Bean implements Serializable {

            private String other;
            private String type;

            public String getOther() {
                return other;
            }

            public void setOther(String other) {
                this.other = other;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds idcard, idcard_effective and type; it has no _issue field, unlike Passport1Bean
         * and Taiwan1Bean.
         */
        public static class Idcard1Bean implements Serializable {

            private String idcard;
            private String idcard_effective;
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * The largest nested bean: it repeats all five hongkong and macau fields of DataBean,
         * including macau_visa, and adds type.
         */
        public static class Hongkong1Bean implements Serializable {

            private String hongkong_macaupass;
            private String hongkong_effective;
            private String hongkong_issue;
            private String hongkong_visa;
            private String macau_visa;
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Repeats come and come_effective from DataBean with its own type; an empty Come1Bean and
         * a null come1 are different states.
         */
        public static class Come1Bean implements Serializable {

            private String come;
            private String come_effective;
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds birth_certificate and type; DataBean reaches it through the birth_certificate1
         * field.
         */
        public static class BirthCertificate1Bean implements Serializable {

            private String birth_certificate;
            private String type;

            public String getBirth_certificate() {
                return birth_certificate;
            }

            public void setBirth_certificate(String birth_certificate) {
                this.birth_certificate = birth_certificate;
            }

            public String getType() {
                return type;
            }

            /**
             * Like every setter in this file, it assigns the argument directly, so passing null
             * clears the value and nothing is validated.
             */
            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
