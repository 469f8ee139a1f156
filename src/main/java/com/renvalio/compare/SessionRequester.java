/*
 * Sends one session-creation request per call. The method builds a fresh OkHttp client and
 * Retrofit instance, formats the current time, serializes the caller's identifiers plus fixed
 * fields to JSON, encrypts that JSON with AesCrypto, and passes both strings to
 * SessionApi.createSession. The Continuation parameter is how a Kotlin suspend function appears to
 * Java, so the returned Object comes straight from createSession, either its result or the
 * suspension marker.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.api.SessionApi;
import com.renvalio.compare.network.model.CHEGPostRequest;
import com.renvalio.compare.network.model.session.CHEGSessionParams;
import com.renvalio.compare.utils.AesCrypto;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class SessionRequester {
    public static Object sendSessionParams(String session_id,
                                           String user_id,
                                           String mail_id,
                                           String phone_no,
                                           String device_id,
                                           kotlin.coroutines.Continuation callback) {
        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
        builder.baseUrl(com.renvalio.compare.network.ApiClient.baseUrl("https://api.service.example/api/v1.3/"));
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());

        okhttp3.Dispatcher okHttpconnectionPool = new okhttp3.Dispatcher();
        // This makes the dispatcher create its thread pool now; the returned executor is not kept.
        okHttpconnectionPool.executorService();
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        okhttp3.OkHttpClient.Builder http_Client = new okhttp3.OkHttpClient.Builder();
        http_Client.retryOnConnectionFailure(true);
        http_Client.addInterceptor(logging);
        http_Client.connectTimeout(120L,
                TimeUnit.SECONDS);
        http_Client.readTimeout(120L,
                TimeUnit.SECONDS);
        http_Client.writeTimeout(120L,
                TimeUnit.SECONDS);
        // A pool that allows zero idle connections keeps nothing open between requests, so each
        // call connects anew and the five-minute keep-alive never holds a connection.
        http_Client.connectionPool(new okhttp3.ConnectionPool(0,
                5L,
                TimeUnit.MINUTES));
        http_Client.protocols(Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
        http_Client.dispatcher(okHttpconnectionPool);
        builder.client(http_Client.build());

        SessionApi api = builder.build().create(SessionApi.class);
        String reqTime = "";
        // The pattern yields 14 digits, year through second in 24-hour time, in the device's
        // default time zone; if formatting throws, reqTime keeps its initial value.
        try {
            DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss",
                    Locale.ENGLISH);
            formatter.setLenient(true);
            Date now = new Date();
            reqTime = String.valueOf(formatter.format(now));
        } catch (Exception ignored) { }

        // Only the encrypted output and the plain timestamp go into CHEGPostRequest, so the
        // identifiers are never sent as readable JSON.
        String session_params =
                AesCrypto.encrypt(new Gson().toJson(new CHEGSessionParams(session_id, user_id,
                        "PARTNER",
                        "ANDROID",
                        mail_id,
                        phone_no,
                        device_id,
                        "1.6.11")));

        return api.createSession(new CHEGPostRequest(reqTime, session_params), callback);
    }
}
