/* Stand-in for the payment gateway SDK's network task (billing SDK, not served): the members its callers use. */
package com.payu.socketverification.core;

import android.os.AsyncTask;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class PayUNetworkAsyncTask extends AsyncTask<PayUNetworkAsyncTaskData, Void, String> {
    private final PayuNetworkAsyncTaskInterface listener;
    private final String tag;

    public PayUNetworkAsyncTask(PayuNetworkAsyncTaskInterface listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    /** Sends the form and returns the reply body, or null when the request fails. */
    @Override
    protected String doInBackground(PayUNetworkAsyncTaskData... requests) {
        PayUNetworkAsyncTaskData request = requests[0];
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            connection.setRequestMethod(request.getHttpMethod());
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (request.getPostData() != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.getPostData().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        listener.onPayuNetworkAsyncTaskResponse(result, tag);
    }
}
