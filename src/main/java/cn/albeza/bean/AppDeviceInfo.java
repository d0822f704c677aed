/*
 * Carries sixteen String values, named for the app, the client and the device, as a mutable
 * Serializable bean. Each value is read and written only through its own getter and setter, with
 * no checks and no derived values, and toString prints a subset of them.
 */
package cn.albeza.bean;

import java.io.Serializable;

/**
 * 设备信息
 */
public class AppDeviceInfo implements Serializable {
    /**
     * Every field starts null and stays null until its setter runs; only the default constructor
     * exists, so callers fill the object field by field.
     */
    private String apiVersion;
    private String appName;
    private String appNo;
    private String clientOs;
    private String clientSource;
    private String clientVersion;
    private String customAppNo;
    private String deviceNo;
    private String imie;
    private String jpushDevice;
    private String location;
    private String mac;
    private String merchantNo;
    private String osVersion;
    /**
     * Kept as text: no format or clock is applied here, and the caller supplies the string.
     */
    private String timestamp;
    private String traceId;

    public String getApiVersion() {
        return apiVersion;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppNo() {
        return appNo;
    }

    public String getClientOs() {
        return clientOs;
    }

    public String getClientSource() {
        return clientSource;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getCustomAppNo() {
        return customAppNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getImie() {
        return imie;
    }

    public String getJpushDevice() {
        return jpushDevice;
    }

    public String getLocation() {
        return location;
    }

    public String getMac() {
        return mac;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTraceId() {
        return traceId;
    }

    /**
     * Each setter stores its argument as given, including null or an empty string, with no
     * trimming or validation, and returns void, so calls cannot be chained.
     */
    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public void setClientOs(String clientOs) {
        this.clientOs = clientOs;
    }

    public void setClientSource(String clientSource) {
        this.clientSource = clientSource;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setCustomAppNo(String customAppNo) {
        this.customAppNo = customAppNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setImie(String imie) {
        this.imie = imie;
    }

    public void setJpushDevice(String jpushDevice) {
        this.jpushDevice = jpushDevice;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    /**
     * Prints eleven of the sixteen fields, leaving out customAppNo, imie, jpushDevice, mac and
     * merchantNo, and puts appNo last. A null field shows as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "AppDeviceInfo{" +
                "apiVersion='" + apiVersion + '\'' +
                ", appName='" + appName + '\'' +
                ", clientOs='" + clientOs + '\'' +
                ", clientSource='" + clientSource + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                ", deviceNo='" + deviceNo + '\'' +
                ", location='" + location + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", traceId='" + traceId + '\'' +
                ", appNo='" + appNo + '\'' +
                '}';
    }
}
