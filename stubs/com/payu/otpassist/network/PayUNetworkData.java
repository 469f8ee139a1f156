/* Stand-in for the payment gateway SDK's OTP assist request (billing SDK, not served): the members its callers use. */
package com.payu.otpassist.network;

import java.util.HashMap;

public class PayUNetworkData {
    private String url;
    private String request;
    private String type;
    private int timeOut = 30000;
    private String contentType = "application/x-www-form-urlencoded";
    private String requestType = "POST";
    private HashMap<String, String> headers = new HashMap<>();
    private String cookiesList;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public String getCookiesList() {
        return cookiesList;
    }

    public void setCookiesList(String cookiesList) {
        this.cookiesList = cookiesList;
    }
}
