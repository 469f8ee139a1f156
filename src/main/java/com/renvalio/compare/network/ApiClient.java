package com.renvalio.compare.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.renvalio.compare.ActionCallback;
import com.renvalio.compare.CHEGLandingActivity;
import com.renvalio.compare.RenvalioApplication;
import com.renvalio.compare.network.api.ScratchCardApi;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.collections.n;

import okhttp3.a0;
import okhttp3.internal.http.f;
import okhttp3.l;
import okhttp3.q;
import okhttp3.r;
import okhttp3.s;
import okhttp3.v;
import okhttp3.w;
import okhttp3.x;

/**
 * Builds HTTP clients and the ScratchCardApi service. Each client gets a logging interceptor, then
 * an auth interceptor, then RetryInterceptor.
 */
public final class ApiClient {

    /**
     * Both interceptors copy the token string when constructed. Assigning a new value here affects
     * only clients built after the assignment.
     */
    public static String accessToken = "";
    public static String bearerToken = "";

    public static v createOkHttpClient(boolean isDebugBuild) {
        l dispatcher = new l();
        dispatcher.e();

        okhttp3.logging.a loggingInterceptor = new okhttp3.logging.a();
        // Request and response bodies are logged only for debug builds. Otherwise logging is set
        // to NONE.
        loggingInterceptor.b_3 = isDebugBuild ? okhttp3.logging.a.a_2.BODY : okhttp3.logging.a.a_2.NONE;

        v.a builder = new v.a();
        builder.f_3 = true;
        builder.c.add(loggingInterceptor);

        builder.x = okhttp3.internal.b.b(120L, TimeUnit.SECONDS);
        builder.y = okhttp3.internal.b.b(120L, TimeUnit.SECONDS);
        builder.z = okhttp3.internal.b.b(120L, TimeUnit.SECONDS);
        builder.b_3 = new com.bumptech.glide.load.resource.transcode.b(0, 1L, TimeUnit.NANOSECONDS);
        // The protocol list is limited to HTTP/1.1.
        builder.a(Collections.singletonList(w.HTTP_1_1));
        builder.a = dispatcher;
        AuthInterceptor authInterceptor = new AuthInterceptor(accessToken);
        builder.c.add(authInterceptor);

        RetryInterceptor retryInterceptor = new RetryInterceptor();
        builder.c.add(retryInterceptor);

        return new v(builder);
    }

    /**
     * Unlike createOkHttpClient, logging here is always NONE, and the token comes from bearerToken
     * through BearerAuthInterceptor. Responses are parsed with Gson.
     */
    public static ScratchCardApi createApiService() {
        retrofit2.b0.b retrofitBuilder = new retrofit2.b0.b();
        retrofitBuilder.b("https://offerapi.shop.example/api/v1.1/");
        retrofitBuilder.a(retrofit2.converter.gson.a.c());

        l dispatcher = new l();
        dispatcher.e();

        okhttp3.logging.a loggingInterceptor = new okhttp3.logging.a();
        loggingInterceptor.b_3 = okhttp3.logging.a.a_2.NONE;

        v.a builder = new v.a();
        builder.f_3 = true;
        builder.c.add(loggingInterceptor);

        builder.x = okhttp3.internal.b.b(120L, TimeUnit.SECONDS);
        builder.y = okhttp3.internal.b.b(120L, TimeUnit.SECONDS);
        builder.z = okhttp3.internal.b.b(120L, TimeUnit.SECONDS);
        builder.b_3 = new com.bumptech.glide.load.resource.transcode.b(0, 5L, TimeUnit.MINUTES);
        builder.a(Collections.singletonList(w.HTTP_1_1));
        builder.a = dispatcher;

        BearerAuthInterceptor bearerAuthInterceptor = new BearerAuthInterceptor(bearerToken);
        builder.c.add(bearerAuthInterceptor);

        RetryInterceptor retryInterceptor = new RetryInterceptor();
        builder.c.add(retryInterceptor);

        retrofitBuilder.b = new v(builder);
        return retrofitBuilder.c().b(ScratchCardApi.class);
    }

    /**
     * Refuses to send without an internet-capable network and adds the Authorization header with
     * the token. It turns every non-success response into an IOException, and on 401 it also
     * notifies the landing activity.
     */
    public static final class AuthInterceptor implements s {
        public final String token;

        public AuthInterceptor(String token) {
            this.token = token;
        }

        @Override
        public final okhttp3.b0 a(f chain) {
            try {
                x originalRequest = chain.e;
                ConnectivityManager connectivityManager = (ConnectivityManager) RenvalioApplication.Companion.applicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // No active network or no capabilities counts as offline. The request is then
                // never sent and the IOException is rethrown unwrapped by the outer catch.
                Network activeNetwork = connectivityManager.getActiveNetwork();
                boolean hasNetwork = false;
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        hasNetwork = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                }
                if (!hasNetwork) {
                    throw new IOException("No network available");
                }

                // Rebuild the request with the Authorization header added
                new LinkedHashMap<>();
                r url = originalRequest.a_4;
                String method = originalRequest.b_3;
                a0 body = originalRequest.d;
                Map tags;
                // Tags are copied into a new map and frozen below, so the rebuilt request never
                // shares the original's tag map.
                if (originalRequest.e.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    tags = new LinkedHashMap<>(originalRequest.e);
                }
                q.a headersBuilder = originalRequest.c.g();
                headersBuilder.e("Authorization", "Bearer " + token);
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                q headers = headersBuilder.c();
                Map immutableTags = tags.isEmpty() ? n.a : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                originalRequest = new x(url, method, headers, body, immutableTags);

                okhttp3.b0 response = null;
                try {
                    response = chain.c(originalRequest);
                    if (response.d()) {
                        return response;
                    } else {
                        int statusCode = response.d;
                        // Requires CHEGLandingActivity.activityContext to be set and to implement
                        // ActionCallback. The notification runs before the error is raised.
                        if (statusCode == 401) {
                            Context context = CHEGLandingActivity.activityContext;
                            ActionCallback logOutNotifier = (ActionCallback) (context == null ? null : context);
                            logOutNotifier.onUnauthorized();
                        }
                        // The response is closed here because the caller never receives it once
                        // the exception is thrown.
                        response.close();
                        // This throw is inside the try, so the IOException catch below wraps it
                        // again, with the HTTP error as its cause.
                        throw new IOException("HTTP error code: " + response.d);
                    }
                } catch (UnknownHostException e) {
                    // UnknownHostException is itself an IOException, so this catch has to stay
                    // ahead of the IOException one.
                    throw new IOException("Cannot resolve host: Check network or server URL", e);
                } catch (IOException e) {
                    // Timeouts get their own message. In both cases the original exception is kept
                    // as the cause.
                    throw (e instanceof SocketTimeoutException)
                            ? new IOException("Pricely socket timeout exception", e)
                            : new IOException("Pricely IO exception", e);

                } catch (Exception e) {
                    throw new IOException("General exception", e);
                }
            } catch (Throwable thrown) {
                // Passes the checked exception through unchanged, although the overridden method
                // does not declare it.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions that the overridden method does not declare
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


    /**
     * Same request rebuilding as AuthInterceptor, but a 401 gets no special handling. Any
     * exception from the call leaves wrapped in an IOException.
     */
    public static final class BearerAuthInterceptor implements s {

        public final String token;

        public BearerAuthInterceptor(String token) {
            this.token = token;
        }

        @Override
        public final okhttp3.b0 a(f chain) {
            try {
                x originalRequest = chain.e;
                ConnectivityManager connectivityManager = (ConnectivityManager) RenvalioApplication.Companion.applicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                Network activeNetwork = connectivityManager.getActiveNetwork();
                boolean hasNetwork = false;
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        hasNetwork = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                    }
                }
                if (!hasNetwork) {
                    throw new IOException("No network available");
                }

                // Rebuild the request with the Authorization header added
                new LinkedHashMap<>();
                r url = originalRequest.a_4;
                String method = originalRequest.b_3;
                a0 body = originalRequest.d;
                Map tags;
                if (originalRequest.e.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    tags = new LinkedHashMap<>(originalRequest.e);
                }
                q.a addBuilder = originalRequest.c.g();
                addBuilder.e("Authorization", "Bearer " + token);
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                q headers = addBuilder.c();
                Map immutableTags = tags.isEmpty() ? n.a : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                originalRequest = new x(url, method, headers, body, immutableTags);

                okhttp3.b0 response = null;
                try {
                    response = chain.c(originalRequest);
                    if (response.d()) {
                        return response;
                    } else {
                        // The response is closed before throwing, since the caller never receives
                        // it.
                        response.close();
                        throw new IOException("HTTP error code: " + response.d);
                    }
                } catch (UnknownHostException deePee) {
                    throw new IOException("Cannot resolve host: Check network or server URL", deePee);
                } catch (Exception general) {
                    throw (general instanceof SocketTimeoutException)
                            ? new IOException("Pricely socket timeout exception", general)
                            : new IOException("Pricely IO exception", general);

                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions that the overridden method does not declare
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Makes at most 4 attempts and retries only on SocketTimeoutException. Four timeouts in a row
     * sleep 2 + 4 + 8 + 16 = 30 s before the final IOException.
     */
    public static final class RetryInterceptor implements s {

        @Override
        public final okhttp3.b0 a(f chain) {
            try {
                x request = chain.e;
                int maxRetries = 4;  // Maximum retry attempts
                int attempt = 0;
                IOException lastException = null;

                while (attempt < maxRetries) {
                    try {
                        okhttp3.b0 response = chain.c(request);
                        // An unsuccessful status becomes a non-timeout IOException, so it is
                        // rethrown at once instead of retried.
                        if (!response.d()) {
                            response.close();
                            throw new IOException("HTTP error code: " + response.d);
                        }
                        return response;
                    } catch (IOException e) {
                        lastException = e;
                        // Only timeouts are retried; any other failure is rethrown at once
                        if (!(e instanceof SocketTimeoutException)) {
                            throw lastException;
                        }
                        attempt++;
                        // Exponential backoff: 2s, 4s, 8s, 16s
                        long backoff = (long) (1000 * Math.pow(2, attempt));

                        // Blocks the calling thread. An InterruptedException is not caught by the
                        // IOException handler and is rethrown as is.
                        Thread.sleep(backoff);
                    }
                }

                throw new IOException("Request failed after 4 retries.");
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions that the overridden method does not declare
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
