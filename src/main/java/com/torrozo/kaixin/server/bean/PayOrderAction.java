/*
 * Maps a payment reply three levels deep: the outer bean holds pld, pld holds order_str, and
 * order_str holds seven string fields. A caller must step through getPld() and then getOrder_str()
 * before reading any field, and each returns null when its key is missing. All seven values,
 * timestamp included, are kept as strings, so they stay exactly as received and are not converted
 * to numbers.
 */
package com.torrozo.kaixin.server.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to PayOrderAction (220005) for a WeChat payment: pld.order_str holds the signed fields of
 * the WeChat pay request.
 */
public class PayOrderAction {

    /**
     * pld : {"order_str":{"appid":"appid","partnerid":"partnerid","prepayid":"prepayid","package":"Sign=WXPay","noncestr":"noncestr","timestamp":"1534300000","sign":"sign"}}
     */

    private PldBean pld;

    public PldBean getPld() {
        return pld;
    }

    public void setPld(PldBean pld) {
        this.pld = pld;
    }

    public static class PldBean {

        /**
         * This is null when pld has no order_str key.
         */
        private OrderStrBean order_str;

        public OrderStrBean getOrder_str() {
            return order_str;
        }

        public void setOrder_str(OrderStrBean order_str) {
            this.order_str = order_str;
        }

        /**
         * The class is static, so Gson can build it without an enclosing PldBean instance.
         */
        public static class OrderStrBean {
            /**
             * appid : appid
             * partnerid : partnerid
             * prepayid : prepayid
             * package : Sign=WXPay
             * noncestr : noncestr
             * timestamp : 1534300000
             * sign : sign
             */

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * The JSON key is "package", a Java keyword, hence the field name.
             */
            @SerializedName(value = "package", alternate = {"packageX"})
            private String packageX;
            private String noncestr;
            /**
             * The sample value is all digits but is kept as a string, so no parsing happens here
             * and a long value cannot overflow.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            /**
             * Gson reads this value from the key "package" and, through the alternate name, also
             * from "packageX"; when writing JSON it uses "package" only.
             */
            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            /**
             * The sign is stored as received, and nothing in this class checks it against the
             * other fields.
             */
            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
