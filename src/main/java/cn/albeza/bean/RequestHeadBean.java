package cn.albeza.bean;

import java.io.Serializable;

/** The decrypted answer of an HTTP 410: the server's message. */
public class RequestHeadBean implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }
}
