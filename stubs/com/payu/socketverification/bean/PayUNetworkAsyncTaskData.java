/* Stand-in for the payment gateway SDK's network task request (billing SDK, not served): the members its callers use. */
package com.payu.socketverification.bean;

public class PayUNetworkAsyncTaskData {
    private String url;
    private String httpMethod = "POST";
    private String postData;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }
}
