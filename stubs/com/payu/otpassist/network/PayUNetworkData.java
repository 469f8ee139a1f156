/* Stand-in for the payment gateway SDK's OTP assist request (billing SDK, not served): the members its callers use. */
package com.payu.otpassist.network;

import java.util.HashMap;

public class PayUNetworkData {
    private String request;
    private String type;
    private int timeOut = 30000;
    private String contentType = "application/x-www-form-urlencoded";
    private String requestType = "POST";
    private HashMap<String, String> headers = new HashMap<>();
    private String cookiesList;

    public String getRequest() {
        return request;
    }

    public String getType() {
        return type;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public String getContentType() {
        return contentType;
    }

    public String getRequestType() {
        return requestType;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getCookiesList() {
        return cookiesList;
    }
}
