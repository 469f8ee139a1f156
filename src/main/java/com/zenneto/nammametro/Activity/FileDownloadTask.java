/*
 * Downloads one file in chunks into the app's files directory for the fare calculator.
 * onPreExecute deletes any old copy, stores the file path and request template on the calculator
 * and shows progress. doInBackground then keeps requesting data from the current file length and
 * appends each response until an empty body arrives. onPostExecute reports success or failure back
 * to the calculator. All progress lives in calculator fields (randomFile, pendingValue,
 * urlTemplate, loaded), so two tasks on one calculator would share them.
 */
package com.zenneto.nammametro.Activity;

import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Networks.filedownload.SoapHttpClient;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

public final class FileDownloadTask extends AsyncTask<Void, Void, Boolean> {
    public final FareCalculator calculator;
    public final String fileName;
    public final String typeId;
    public final String lastModified;

    public FileDownloadTask(FareCalculator calculator, String fileName, String typeId, String lastModified) {
        this.calculator = calculator;
        this.fileName = fileName;
        this.typeId = typeId;
        this.lastModified = lastModified;
    }

    @Override
    public final Boolean doInBackground(Void... unused) {
        try {
            // "rw" mode creates the file again after onPreExecute has deleted it.
            calculator.randomFile = new RandomAccessFile(calculator.pendingValue, "rw");
            String readTimeoutSec = calculator.database.getString("read_time_out_sec", "0");
            // A stored "0", which is also the default, means 60000 ms; any other value is seconds,
            // so "30" gives 30000 ms. A non-numeric value throws NumberFormatException, and the
            // task ends as a failure.
            int readTimeoutMillis = "0".equals(readTimeoutSec) ? 60000 : Integer.parseInt(readTimeoutSec) * 1000;

            // Seeking to the end makes the read return -1 straight away, and the file pointer then
            // equals the current file length.
            calculator.randomFile.seek(calculator.randomFile.length());
            int random = calculator.randomFile.read();

            while (random != -1) {
                random = calculator.randomFile.read();
            }

            while (true) {

                String url = calculator.urlTemplate;
                // After each write the pointer is already at the end, so this read also returns -1
                // at once and the pointer stays at the number of bytes written so far.
                random = calculator.randomFile.read();
                while (random != -1) {
                    random = calculator.randomFile.read();
                }

                // Resume from the current end of the file
                url = url.replace("<pointer>", Long.toString(calculator.randomFile.getFilePointer()));

                URL targetUrl = new URL(url);
                InputStream responseInputStream = null;

                HttpURLConnection download;
                // The check is on the template text, so any template containing "https" is cast to
                // HttpsURLConnection.
                if (calculator.urlTemplate.contains("https")) {
                    download = (HttpsURLConnection) targetUrl.openConnection();
                } else {
                    download = (HttpURLConnection) targetUrl.openConnection();
                }

                // Prepare the request.
                download.setDoInput(true);
                // The connect timeout is fixed at 5 s; the read timeout comes from the stored
                // setting.
                download.setConnectTimeout(5000);
                download.setReadTimeout(readTimeoutMillis);
                download.setRequestMethod("GET");
                download.setUseCaches(false);

                // Headers
                download.setRequestProperty("Content-Type", "application/application/octet-stream");
                download.setRequestProperty("User-Agent", "Mozilla/5.0");

                // Send network request
                download.connect();

                // Check response
                int responseCode = download.getResponseCode();
                // Any status other than 200 leaves the loop with HttpStatusException, which the
                // generic catch logs, so the task reports failure.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    Log.d("Req - 523 - Error", responseCode + " " + download.getResponseMessage());
                    String respMessage = responseCode + " " + download.getResponseMessage();
                    throw new SoapHttpClient.HttpStatusException(new Exception(respMessage));
                }

                // An HTML response carries an error message instead of file data
                if (download.getContentType().contains("text/html")) {
                    // Response (body)
                    String htmlResponseStr = "";
                    responseInputStream = download.getInputStream();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(responseInputStream))) {
                        StringBuilder sb = new StringBuilder();
                        String line;
                        // The time limit is checked between lines and bounds how long the HTML
                        // body is collected.
                        long startReadTime = System.currentTimeMillis();

                        // Stop reading once the read timeout has passed
                        while ((line = reader.readLine()) != null && (System.currentTimeMillis() - startReadTime) < readTimeoutMillis) {
                            sb.append(line);
                        }

                        htmlResponseStr = sb.toString();
                    }

                    // Wrapped as HtmlResponseException so that the catch below prints the body
                    // without its "java.lang.Exception: " prefix.
                    throw new SoapHttpClient.HtmlResponseException(new Exception(htmlResponseStr));
                }

                responseInputStream = download.getInputStream();

                // Collect response body
                byte[] buffer = new byte[524289];
                int read = 0;
                int bufPos = 0;

                read = responseInputStream.read(buffer, bufPos, buffer.length - bufPos);

                while (read != -1 && bufPos < buffer.length) {
                    bufPos += read;
                    read = responseInputStream.read(buffer, bufPos, buffer.length - bufPos);
                }
                responseInputStream.close();
                download.disconnect();

                // Trimmed to the bytes actually received, so a 1000-byte response becomes a
                // 1000-byte array.
                if (bufPos < buffer.length) {
                    buffer = Arrays.copyOfRange(buffer, 0, bufPos);
                }

                String debug = new String(buffer);
                // An empty response marks the end of the file and is the only normal way out of
                // the loop.
                if ((buffer == null) || debug.isEmpty()) {
                    break;
                }

                //Write the current chunk of data in the buffer to the file
                if ((calculator.randomFile != null) && (buffer.length != 0)) {
                    calculator.randomFile.write(buffer, 0, buffer.length);
                }

                // Waits 100 ms before requesting the next chunk.
                Thread.sleep(100);
            }

            //All file chunks are received from server
            calculator.randomFile.close();

            // loaded becomes true only after the loop ends on an empty response; every exception
            // leaves it at the false set in onPreExecute.
            calculator.loaded = true;

        } catch (SoapHttpClient.HtmlResponseException ex) {
            System.out.println(ex.getMessage().replace("java.lang.Exception: ", ""));
            ErrorLogger.logError();
        } catch (Exception ex) {
            System.out.println(ex.toString());
            ErrorLogger.logError();
        } finally {
            // Runs on every path; on success the file was already closed just above.
            try {
                if (calculator.randomFile != null) {
                    calculator.randomFile.close();
                }
            } catch (Exception ignored) {
            }
        }

        return calculator.loaded;
    }

    @Override
    public final void onPostExecute(Boolean result) {
        super.onPostExecute(result);

        if (result) {
            calculator.onSuccess(lastModified, typeId, fileName);
        } else {
            calculator.onFailure(lastModified, typeId, fileName);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        try {
            calculator.loaded = false;
            // Full path that doInBackground opens as the RandomAccessFile.
            calculator.pendingValue = calculator.getFilesDir() + File.separator + fileName;

            // Remove the old file
            File file = new File(calculator.getFilesDir(), fileName);
            // Deleting first makes every download start at pointer 0 instead of appending to an
            // old copy.
            if (file.exists()) {
                file.delete();
            }
            // doInBackground replaces <pointer> with the current file length for each request.
            calculator.urlTemplate = AppUtils.serverUrl("https://files.example/bwi_mobile/mserver?requestType=114&type_id=" + typeId
                    + "&file_pointer=<pointer>");
            AppUtils.showProgress(calculator, UiTexts.loading, true);
        } catch (Exception e) {
            // A failure here is only logged, and doInBackground still runs with whatever fields
            // were already set.
            ErrorLogger.logError();
        }
    }
}
