package cn.albeza.bean;

import java.io.Serializable;

/** An encrypted answer: encryptData (the envelope, AES-encrypted) and sign (the server's signature of it). */
public class ResponseBean implements Serializable {
    private String encryptData;
    private String sign;

    public String getEncryptData() {
        return encryptData;
    }

    public String getSign() {
        return sign;
    }
}
