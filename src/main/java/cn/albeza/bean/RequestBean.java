/*
 * Holds three strings, named for encrypted data, its key and a signature, and is built through a
 * chained Builder. with() returns a new Builder, each Builder setter returns that same Builder,
 * and build() copies the current values into a new RequestBean.
 */
package cn.albeza.bean;

import java.io.Serializable;

public class RequestBean implements Serializable {

    private String encryptData;
    private String encryptKey;
    private String sign;

    public static Builder with() {
        return new Builder();
    }

    public String getData() {
        return encryptData;
    }

    public String getKey() {
        return encryptKey;
    }

    public String getSign() {
        return sign;
    }


    public void setData(String encryptData) {
        this.encryptData = encryptData;
    }

    public void setKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Private, so outside code gets an instance only from Builder.build(); builder fields that
     * were never set arrive as null.
     */
    private RequestBean(Builder builder) {
        encryptData = builder.encryptData;
        encryptKey = builder.encryptKey;
        sign = builder.sign;
    }

    public static class Builder {
        private String encryptData; //加密的数据
        private String encryptKey;  //加密的KEY
        private String sign;  //签名

        public Builder setData(String encryptData) {
            this.encryptData = encryptData;
            return this;
        }

        public Builder setKey(String encryptKey) {
            this.encryptKey = encryptKey;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }
        /**
         * Each call makes a separate bean, so later builder changes leave beans already built as
         * they were.
         */
        public RequestBean build() {
            return new RequestBean(this);
        }
    }
}
