/*
 * Builds the HTTP stack: createOkHttpClient returns an OkHttp client, and createApiService returns
 * a Retrofit ScratchCardApi proxy backed by its own client. Both chain a logging interceptor, a
 * token interceptor and RetryInterceptor, and both copy a token from the shared static fields at
 * build time. A request passes a connectivity check and gains an Authorization header, and
 * RetryInterceptor repeats it after timeouts. Failed requests and unsuccessful statuses surface as
 * IOExceptions, which sneakyThrow rethrows without a checked declaration. baseUrl lets a system
 * property send a client to another server.
 */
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
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Read only when a client is built. createOkHttpClient copies accessToken into its
     * AuthInterceptor, and createApiService copies bearerToken into its BearerAuthInterceptor, so
     * a token changed later reaches only clients built afterwards.
     */
    public static String accessToken = "";
    public static String bearerToken = "";

    /** Root of the module's main API, whose services androidx.activity.ApiServiceFactory builds. */
    public static final String MAIN_API_ROOT = "https://api.service.example/api/v1.3/";

    /**
     * The base URL of a client: the Java system property "renvalio.server" when it is set (for
     * example http://127.0.0.1:8090/ for a local server), else the address the client names. With
     * the property set, one root serves every path of every client.
     */
    public static String baseUrl(String defaultUrl) {
        String server = System.getProperty("renvalio.server");
        return server == null || server.isEmpty() ? defaultUrl : server;
    }

    /**
     * Each call builds a fresh client with its own dispatcher and pool. Body logging is on only
     * when isDebugBuild is true.
     */
    public static OkHttpClient createOkHttpClient(boolean isDebugBuild) {
        Dispatcher dispatcher = new Dispatcher();
        // Makes the dispatcher create its executor now; the returned service is not kept.
        dispatcher.executorService();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(isDebugBuild ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(loggingInterceptor);

        builder.connectTimeout(120L, TimeUnit.SECONDS);
        builder.readTimeout(120L, TimeUnit.SECONDS);
        builder.writeTimeout(120L, TimeUnit.SECONDS);
        // Keeps no idle connections, so each connection is closed once its call ends and the next
        // request opens a new one.
        builder.connectionPool(new ConnectionPool(0, 1L, TimeUnit.NANOSECONDS));
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.dispatcher(dispatcher);
        AuthInterceptor authInterceptor = new AuthInterceptor(accessToken);
        // Application interceptors run in the order they are added: logging, then auth, then
        // retry. Logging therefore records the request before the Authorization header is set. The
        // retries run inside AuthInterceptor, which sees only their final outcome.
        builder.addInterceptor(authInterceptor);

        RetryInterceptor retryInterceptor = new RetryInterceptor();
        builder.addInterceptor(retryInterceptor);

        return builder.build();
    }

    /**
     * Builds the service over the shop root, or over the renvalio.server property when set, with
     * Gson conversion. Its client matches createOkHttpClient, except that logging is always off,
     * the pool is configured differently and BearerAuthInterceptor supplies the token.
     */
    public static ScratchCardApi createApiService() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl("https://offerapi.shop.example/api/v1.1/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

        Dispatcher dispatcher = new Dispatcher();
        dispatcher.executorService();

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.addInterceptor(loggingInterceptor);

        builder.connectTimeout(120L, TimeUnit.SECONDS);
        builder.readTimeout(120L, TimeUnit.SECONDS);
        builder.writeTimeout(120L, TimeUnit.SECONDS);
        builder.connectionPool(new ConnectionPool(0, 5L, TimeUnit.MINUTES));
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        builder.dispatcher(dispatcher);

        BearerAuthInterceptor bearerAuthInterceptor = new BearerAuthInterceptor(bearerToken);
        builder.addInterceptor(bearerAuthInterceptor);

        RetryInterceptor retryInterceptor = new RetryInterceptor();
        builder.addInterceptor(retryInterceptor);

        retrofitBuilder.client(builder.build());
        return retrofitBuilder.build().create(ScratchCardApi.class);
    }

    public static final class AuthInterceptor implements Interceptor {
        public final String token;

        public AuthInterceptor(String token) {
            this.token = token;
        }

        /**
         * Fails before any network call when the device is offline. Otherwise it sends the request
         * with the header and returns a successful response, still open for the caller to read and
         * close. An unsuccessful status is thrown inside the inner try, so it is caught again and
         * rewrapped as "Pricely IO exception". An error from RetryInterceptor, such as "HTTP error
         * code: 500", is rewrapped the same way.
         */
        @Override
        public final Response intercept(Chain chain) {
            try {
                Request originalRequest = chain.request();
                ConnectivityManager connectivityManager = (ConnectivityManager) RenvalioApplication.Companion.applicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                // No active network, no capabilities, or no INTERNET capability all count as
                // offline.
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

                // Rebuild the request with the Authorization header added; url, method, body and
                // tags are carried over by newBuilder.
                Headers.Builder headersBuilder = originalRequest.headers().newBuilder();
                // set replaces any Authorization header the request already carries.
                headersBuilder.set("Authorization", "Bearer " + token);
                Headers headers = headersBuilder.build();
                originalRequest = originalRequest.newBuilder().headers(headers).build();

                Response response = null;
                try {
                    response = chain.proceed(originalRequest);
                    if (response.isSuccessful()) {
                        return response;
                    } else {
                        int statusCode = response.code();
                        // Notifies CHEGLandingActivity.appContext when it is set and implements
                        // ActionCallback. The notification runs before the error is raised.
                        if (statusCode == 401) {
                            Context context = CHEGLandingActivity.Companion.getAppContext();
                            if (context instanceof ActionCallback) {
                                ActionCallback logOutNotifier = (ActionCallback) context;
                                logOutNotifier.run();
                            }
                        }
                        response.close();
                        throw new IOException("HTTP error code: " + response.code());
                    }
                } catch (UnknownHostException e) {
                    throw new IOException("Cannot resolve host: Check network or server URL", e);
                } catch (IOException e) {
                    // With RetryInterceptor inside this one, timeouts end as its "Request failed
                    // after 4 retries." IOException, which takes the "Pricely IO exception"
                    // branch.
                    throw (e instanceof SocketTimeoutException)
                            ? new IOException("Pricely socket timeout exception", e)
                            : new IOException("Pricely IO exception", e);

                } catch (Exception e) {
                    // Reached by failures that are not IOExceptions, such as an
                    // InterruptedException from RetryInterceptor's sleep.
                    throw new IOException("General exception", e);
                }
            } catch (Throwable thrown) {
                // Every exception raised above, including "No network available", passes through
                // sneakyThrow unchanged, so callers receive these IOExceptions as they are.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions that the overridden method does not declare
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // At the call site T is inferred as RuntimeException and the cast is erased, so the
            // original Throwable, checked or not, leaves unchanged. The method never returns, and
            // the throw at the call site only satisfies the compiler.
            throw (T) thrown;
        }
    }


    public static final class BearerAuthInterceptor implements Interceptor {

        public final String token;

        public BearerAuthInterceptor(String token) {
            this.token = token;
        }

        /**
         * Uses the same network check and header as AuthInterceptor, without the 401 notification.
         * Any Exception, not only an IOException, is caught by the inner handler, so a non-timeout
         * failure, including its own "HTTP error code" IOException, becomes "Pricely IO
         * exception".
         */
        @Override
        public final Response intercept(Chain chain) {
            try {
                Request originalRequest = chain.request();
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
                Headers.Builder addBuilder = originalRequest.headers().newBuilder();
                addBuilder.set("Authorization", "Bearer " + token);
                Headers headers = addBuilder.build();
                originalRequest = originalRequest.newBuilder().headers(headers).build();

                Response response = null;
                try {
                    response = chain.proceed(originalRequest);
                    if (response.isSuccessful()) {
                        return response;
                    } else {
                        response.close();
                        throw new IOException("HTTP error code: " + response.code());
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
     * Repeats the call only after a SocketTimeoutException. A success or a 401 response is
     * returned, and every other status or error is thrown at once.
     */
    public static final class RetryInterceptor implements Interceptor {

        @Override
        public final Response intercept(Chain chain) {
            try {
                Request request = chain.request();
                int maxRetries = 4;  // Maximum retry attempts
                int attempt = 0;
                IOException lastException = null;

                // Traced for a server that always times out: calls run at attempts 0 to 3, each
                // followed by a sleep of 2, 4, 8 and 16 s, for 30 s of sleeping on top of up to
                // four 120 s read timeouts. After the fourth sleep attempt is 4, so the loop ends
                // without a fifth call and the final IOException is thrown.
                while (attempt < maxRetries) {
                    try {
                        Response response = chain.proceed(request);
                        // An unsuccessful status becomes a non-timeout IOException, so it is
                        // rethrown at once instead of retried. A 401 goes back to AuthInterceptor, which ends the session.
                        if (!response.isSuccessful() && response.code() != 401) {
                            response.close();
                            throw new IOException("HTTP error code: " + response.code());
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

                        // Sleeps on the thread running the call. An interrupt raises
                        // InterruptedException, which sneakyThrow passes on unchanged.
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
