/*
 * Maps a response whose user fields sit inside a pld object: Gson fills the outer bean and then
 * the nested PldBean. A caller reads getPld() first and then the fields, and getPld() returns null
 * when the response has no pld key.
 */
package com.torrozo.kaixin.server.bean;

/**
 * Reply to GetUserInfoAction (210006) as the profile edit screen reads it: the user's fields in
 * pld, with the area ids as plain ints (0 when absent).
 */
public class GetUserInfoAction {

    /**
     * pld : {"user_name":"user_name","id_number":"id_number","phone_num":"13800000000","address":"address","head":"head","province":110000,"city":110100,"county":110101}
     */

    private PldBean pld;

    public PldBean getPld() {
        return pld;
    }

    public void setPld(PldBean pld) {
        this.pld = pld;
    }

    /**
     * The class is static, so Gson can create it without an instance of GetUserInfoAction.
     */
    public static class PldBean {
        /**
         * user_name : user_name
         * id_number : id_number
         * phone_num : 13800000000
         * address : address
         * head : head
         * province : 110000
         * city : 110100
         * county : 110101
         */

        private String user_name;
        /**
         * The strings stay null when their keys are missing, unlike the int fields below.
         */
        private String id_number;
        private String phone_num;
        private String address;
        private String head;
        /**
         * These are primitive ints, unlike RequstRegister's boxed Integers, so a missing or null
         * area id reads as 0 and cannot be told apart from an id that is really 0.
         */
        private int province;
        private int city;
        private int county;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getPhone_num() {
            return phone_num;
        }

        public void setPhone_num(String phone_num) {
            this.phone_num = phone_num;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        /**
         * The getters return the stored value directly, so a caller that needs to know whether an
         * area id was present has to treat 0 as absent.
         */
        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getCounty() {
            return county;
        }

        public void setCounty(int county) {
            this.county = county;
        }
    }
}
