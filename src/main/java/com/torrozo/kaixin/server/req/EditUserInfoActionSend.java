/*
 * Request body for editing the user's profile, carrying the fixed code 210007 and the name
 * EditUserInfoAction on every instance. A caller builds a PrmBean through its chained setters and
 * attaches it with setPrm, which also returns this, so the whole request can be built in one
 * expression.
 */
package com.torrozo.kaixin.server.req;

/**
 * 修改个人资料请求协议
 */
public class EditUserInfoActionSend extends BaseReqBean {

    //请求指令码
    private int cod = 210007;
    //请求名称
    private String name = "EditUserInfoAction";

    //请求参数
    private PrmBean prm;

    /**
     * prm stays null until this is called; returning this lets the call chain continue.
     */
    public EditUserInfoActionSend setPrm(PrmBean prm) {
        this.prm = prm;
        return this;
    }

    public PrmBean getPrm() {
        return prm;
    }

    /**
     * Each setter returns this, e.g. new PrmBean().setUser_name(n).setCity(c); unset strings stay
     * null and unset province, city and county stay 0.
     */
    public static class PrmBean {
        private String user_name;
        private String head;
        private int province;
        private int city;
        private int county;
        private String idcard;

        public String getUser_name() {
            return user_name;
        }

        public PrmBean setUser_name(String user_name) {
            this.user_name = user_name;
            return this;
        }

        public String getHead() {
            return head;
        }

        public PrmBean setHead(String head) {
            this.head = head;
            return this;
        }

        public int getProvince() {
            return province;
        }

        public PrmBean setProvince(int province) {
            this.province = province;
            return this;
        }

        public int getCity() {
            return city;
        }

        public PrmBean setCity(int city) {
            this.city = city;
            return this;
        }

        public int getCounty() {
            return county;
        }

        public PrmBean setCounty(int county) {
            this.county = county;
            return this;
        }

        public String getIdcard() {
            return idcard;
        }

        public PrmBean setIdcard(String idcard) {
            this.idcard = idcard;
            return this;
        }
    }
}
