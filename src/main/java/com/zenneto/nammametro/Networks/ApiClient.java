/*
 * Sends form-encoded POST requests to one server endpoint and turns the replies into JSON.
 * executeRequest encodes the map with buildQueryString, posts it, stores cookies from Set-Cookie
 * headers in the static cookieManager so later requests from any instance send them back, and
 * keeps the reply text. The two postJson methods call it up to three times and parse each reply
 * into responseJson. responseCode, responseString and responseJson are instance fields overwritten
 * on every call; the postJson methods are synchronized, so calls through them on one instance take
 * turns, but executeRequest on its own is not.
 */
package com.zenneto.nammametro.Networks;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ApiClient {
	// Cookies shared by all requests
	public static CookieManager cookieManager = new CookieManager();
	public int responseCode;
	public String responseString = null;
	public JSONObject responseJson = null;


	/**
	 * Joins each entry as key=value with & between, URL-encoding both in UTF-8; order follows
	 * HashMap iteration, not insertion. Example: {a="1 2"} gives a=1+2, and an empty map gives an
	 * empty body.
	 */
	public static String buildQueryString(HashMap<String, String> value)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;

		for (Map.Entry<String, String> entry : value.entrySet()) {
			if (first) {
				first = false;
			} else {
				result.append("&");
			}

			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}

		return result.toString();
	}

	public final String executeRequest(HashMap<String, String> value) {
		URL url = null;
		HttpURLConnection conn = null;
		BufferedReader reader = null;

		responseString = null;
		String readTimeOut = ApplicationClass.appPrefs.getString("read_time_out_sec", "0");
		// No stored value or "0" gives a 60-second read timeout; any other value is whole seconds,
		// so "30" becomes 30000 ms, and a non-numeric value throws NumberFormatException here,
		// before the try block.
		int readTimeOutSec = "0".equals(readTimeOut) ? 60000 : (Integer.parseInt(readTimeOut) * 1000);

		try {
			url = new URL(AppUtils.serverUrl("https://api.example/bwi_mobile/mserver?"));
			conn = (HttpURLConnection) url.openConnection();
			// Connecting gets a fixed 5 seconds, independent of the configurable read timeout.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(readTimeOutSec);
			conn.setRequestMethod("POST");
			conn.setUseCaches(false);
			conn.setDoInput(true);
			conn.setDoOutput(true);

			// Every stored cookie goes into one Cookie header joined with semicolons, from the
			// store shared by all ApiClient instances.
			if (cookieManager.getCookieStore().getCookies().size() > 0) {
				conn.setRequestProperty("Cookie", TextUtils.join(";", cookieManager.getCookieStore().getCookies()));
			}

			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
			// The body is written and the stream closed before any response header is read, which
			// completes the request.
			writer.write(buildQueryString(value));
			writer.flush();
			writer.close();
			os.close();

			Map<String, List<String>> headerFields = conn.getHeaderFields();
			// Only the first cookie parsed from each Set-Cookie line is kept, stored with no URI
			// so it is sent with every later request.
			List<String> cookiesHeader = headerFields.get("Set-Cookie");
			if (cookiesHeader != null) {
				for (String cookie : cookiesHeader) {
					cookieManager.getCookieStore().add(null, (HttpCookie.parse(cookie).get(0)));
				}
			}
			responseCode = conn.getResponseCode();
			conn.getHeaderFields();

			// Only HTTP 200 yields a body; any other code leaves responseString null, and the
			// body's lines are joined without their line breaks.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				StringBuilder sb = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					sb.append(line);
				}

				reader.close();
				responseString = sb.toString();
			} else {
				responseString = null;
			}

		} catch (Exception e) {
			// On any exception the returned text is the exception's toString rather than null, so
			// the postJson methods get a non-JSON string whose parse step logs and leaves parsed
			// null.
			responseString = e.toString();
			ErrorLogger.logError();
		} finally {
			// Disconnect and close run on every path; a failure while closing is only logged.
			try {
				if (conn != null)
					conn.disconnect();
				if (reader != null)
					reader.close();
			} catch (IOException e) {
				ErrorLogger.logError();
			}
		}
		return responseString;
	}

	/*
	 * Posts the form and parses the response as JSON. The request is repeated,
	 * at most three times, while the server answers with error code "3".
	 */
	@SuppressLint("StaticFieldLeak")
    public final synchronized JSONObject postJsonWithRetry(HashMap<String, String> value) {
		// Cleared first so an attempt that yields nothing never returns the previous call's JSON.
		responseJson = null;

		for (int i = 0; i < 3; i++) {
			try {
				responseString = executeRequest(value);

				JSONObject parsed = null;
				// A null reply, an empty reply and a reply that is not valid JSON all leave parsed
				// null.
				if (responseString != null) {
					try {
						if (!responseString.isEmpty()) {
							parsed = new JSONObject(responseString);
						}
					} catch (Exception e) {
						ErrorLogger.logError();
					}
				}
				responseJson = parsed;

				if (parsed.has("errorCode") && responseJson.getString("errorCode").equals("3")) {
					continue;
				} else {
					break;
				}
			} catch (Exception e) {
				// Any exception during an attempt stops retrying and returns whatever responseJson
				// holds at that point.
				ErrorLogger.logError();
				break;
			}
		}

		return responseJson;
	}

	/*
	 * Posts the form and parses the response as JSON, trying at most three times.
	 */
	@SuppressLint("StaticFieldLeak")
    public final synchronized JSONObject postJsonRetryOnFailure(HashMap<String, String> value) {
		responseJson = null;

		for (int i = 0; i < 3; i++) {
			try {
				responseString = executeRequest(value);

				JSONObject parsed = null;
				if (responseString != null) {
					try {
						if (!responseString.isEmpty()) {
							parsed = new JSONObject(responseString);
						}
					} catch (Exception e) {
						ErrorLogger.logError();
					}
				}
				responseJson = parsed;

				// Differs from postJsonWithRetry by also retrying when the reply is missing or not
				// JSON, so with the server unreachable it makes three full attempts and returns
				// null.
				if (parsed == null || (parsed.has("errorCode") && responseJson.getString("errorCode").equals("3"))) {
					continue;
				} else {
					break;
				}
			} catch (Exception e) {
				ErrorLogger.logError();
				break;
			}
		}

		return responseJson;
	}

	// The names other classes post requests by.
	public final JSONObject parse(HashMap<String, String> value) { return postJsonWithRetry(value); }
	/**
	 * Like parse, this and each following method forwards unchanged to postJsonWithRetry, so all
	 * share its retry on errorCode "3"; none uses postJsonRetryOnFailure.
	 */
	public final JSONObject parseObject(HashMap<String, String> value) { return postJsonWithRetry(value); }
	public final JSONObject parseResponse(HashMap<String, String> value) { return postJsonWithRetry(value); }
	public final JSONObject post(HashMap<String, String> value) { return postJsonWithRetry(value); }
	public final JSONObject postRequest(HashMap<String, String> value) { return postJsonWithRetry(value); }
	public final JSONObject fetch(HashMap<String, String> value) { return postJsonWithRetry(value); }
	public final JSONObject sendRequest(HashMap<String, String> value) { return postJsonWithRetry(value); }
	public final JSONObject getSession(HashMap<String, String> value) { return postJsonWithRetry(value); }
}
