/* Stand-in for the payment gateway SDK's OTP assist network call (billing SDK, not served): the members its callers use. */
package com.payu.otpassist.network;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class PayUNetworkHandler$networkCall$2 {
    /** Sends the request on the calling thread and hands the reply to the listener. */
    public static void a(OkHttpClient client, PayUAsyncTaskResponse listener, PayUNetworkData data, String url) {
        OkHttpClient timed = client.newBuilder().callTimeout(data.getTimeOut(), TimeUnit.MILLISECONDS).build();
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : data.getHeaders().entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        if (data.getCookiesList() != null) {
            request.addHeader("Cookie", data.getCookiesList());
        }
        if ("POST".equalsIgnoreCase(data.getRequestType())) {
            String body = data.getRequest() != null ? data.getRequest() : "";
            request.post(RequestBody.create(body, MediaType.parse(data.getContentType())));
        }
        try (Response response = timed.newCall(request.build()).execute()) {
            listener.onPayUAsyncTaskResponse(data.getType(), response.body() != null ? response.body().string() : null,
                    response.headers(), response.code());
        } catch (IOException | org.json.JSONException e) {
            a(listener, data);
        }
    }

    /** Tells the listener that no reply came. */
    public static void a(PayUAsyncTaskResponse listener, PayUNetworkData data) {
        try {
            listener.onPayUAsyncTaskResponse(data.getType(), null, null, 0);
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
