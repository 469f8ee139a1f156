/*
 * Posts a SOAP envelope over HTTP or HTTPS and returns the reply body as one string, with each
 * line trimmed and the lines joined without separators. A status other than 200 ends in
 * HttpStatusException, and an HTML reply ends in HtmlResponseException. Both wrap an Exception
 * whose message is the status or the page text, so their own getMessage starts with
 * "java.lang.Exception: ".
 */
package com.zenneto.nammametro.Networks.filedownload;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public final class SoapHttpClient {
    public static String sendSoapRequest(String url, String soapEnvelope) throws Exception
    {
        URL object = new URL(url);
        HttpURLConnection con;
        // The cast is chosen by whether the text contains https anywhere, not by parsing the
        // scheme.
        if(url.contains("https"))
            con = (HttpsURLConnection) object.openConnection();
        else
            con = (HttpURLConnection) object.openConnection();

        con.setDoInput(true);
        con.setDoOutput(true);

        con.setConnectTimeout(10000);
        con.setReadTimeout(10000);

        con.setRequestMethod("POST");
        con.setUseCaches(false);
        con.setRequestProperty("Content-Type", "text/xml");
        con.setRequestProperty("User-Agent", "Mozilla/5.0");
        // The SOAPAction header is fixed to the train route operation, whatever envelope is
        // passed.
        con.setRequestProperty("SOAPAction", "http://tempuri.org/" + "MApp_TrainRouteandTimings");

        // The body must be written before getResponseCode. getOutputStream already opens the
        // connection, so connect below adds nothing.
        try (OutputStream os = con.getOutputStream()) {
            byte[] input = soapEnvelope.getBytes("utf-8");
            os.write(input, 0, input.length);
        }
        con.connect();
        final int responseCode = con.getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK)
            throw new HttpStatusException(new Exception(responseCode + " " + con.getResponseMessage()));

        String contType = con.getContentType();
        if (contType.contains("text/html"))
        {
            StringBuffer buf;
            try (final BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "US-ASCII"))) {
                buf = new StringBuffer();

                String str;
                long start = System.currentTimeMillis();
                // The ten-second limit is checked only between lines, so one slow readLine can
                // still wait up to the read timeout.
                while ((str = br.readLine()) != null && (System.currentTimeMillis() - start < 10000)) {
                    buf.append(str);
                }
            }
            throw new HtmlResponseException(new Exception(buf.toString()));
        }

        final StringBuilder sxml = new StringBuilder();

        try (final BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "utf-8"))) {
            String str;
            // Trimming drops indentation and line ends, so "  <a>" followed by "</a>" becomes
            // "<a></a>".
            while ((str = in.readLine()) != null)
                sxml.append(str.trim());
        }
        return sxml.toString();
    }

    public static final class HttpStatusException extends Exception {

        public HttpStatusException(Exception e) {
            super(e);
        }
    }

    public static final class HtmlResponseException extends Exception {

        public HtmlResponseException(Exception e) {
            super(e);
        }
    }

}
