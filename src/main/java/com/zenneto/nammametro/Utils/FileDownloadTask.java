/*
 * Downloads a file from the server in chunks into the app's files directory and reports the
 * outcome through asset.sessionStore. onPreExecute deletes any old copy and sets asset.filePath
 * and a source URL holding a "<pointer>" placeholder. doInBackground then requests data from the
 * current file length, appends each reply of up to 524289 bytes, and stops when a reply is empty,
 * setting asset.complete. onPostExecute turns that flag into onSuccess or onFailure. The
 * AssetUtils object carries all the shared state, so the three steps must run in this order on one
 * instance.
 */
package com.zenneto.nammametro.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Networks.filedownload.SoapHttpClient.HtmlResponseException;
import com.zenneto.nammametro.Networks.filedownload.SoapHttpClient.HttpStatusException;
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

public final class FileDownloadTask extends AsyncTask
{
    public final AssetUtils asset;
    public final Context context;
    public final String fileName, typeId, title;

    public FileDownloadTask(AssetUtils asset, Context context, String fileName, String typeId, String title) {
        super();
        this.asset = asset;
        this.context = context;
        this.fileName = fileName;
        this.typeId = typeId;
        this.title = title;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public final Object doInBackground(Object[] objects)
    {
        try
        {
            asset.randomAccessFile = new RandomAccessFile(asset.filePath, "rw");
            final String downloadReadTimeOutTime = ApplicationClass.appPrefs.getString("read_time_out_sec", "0");
            // An absent or "0" preference gives 60000 ms and "30" gives 30000 ms. Non-numeric text
            // throws, and the download is reported as failed.
            final int readTimeOut = "0".equals(downloadReadTimeOutTime) ? 60000 : (Integer.parseInt(downloadReadTimeOutTime) * 1000);
            // Move to the end of any data already in the file
            {
                // Leaves the file pointer at the end, so later reads return -1 at once and writes
                // append.
                asset.randomAccessFile.seek(asset.randomAccessFile.length());
                while (asset.randomAccessFile.read() != -1);
            }

            while (true) {
                String requestUrl = asset.sourceUrl;
                HttpURLConnection con;
                {
                    final RandomAccessFile raf = asset.randomAccessFile;
                    while (raf.read() != -1);
                    long offset = raf.getFilePointer();
                    requestUrl = requestUrl.replace("<pointer>", Long.toString(offset));
                }

                final URL object = new URL(requestUrl);
                // The check uses the template URL, which differs from requestUrl only in the
                // pointer.
                if(asset.sourceUrl.contains("https"))
                    con = (HttpsURLConnection) object.openConnection();
                else
                    con = (HttpURLConnection) object.openConnection();
                con.setDoInput(true);

                con.setConnectTimeout(5000);

                con.setReadTimeout(readTimeOut);

                con.setRequestMethod("GET");
                con.setUseCaches(false);

                con.setRequestProperty("Content-Type", "application/application/octet-stream");
                con.setRequestProperty("User-Agent", "Mozilla/5.0");
                con.connect();

                int status = con.getResponseCode();
                // Any status other than 200 ends the loop through the generic catch, so the task
                // reports failure, though earlier chunks stay in the file.
                if (status != HttpURLConnection.HTTP_OK) {
                    Log.d("Req - 523 - Error", status + " " + con.getResponseMessage());
                    throw new  HttpStatusException(new Exception(status + " " + con.getResponseMessage()));
                }

                String contType = con.getContentType();
                if(contType.contains("text/html"))
                {
                    StringBuilder sb;
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                        String line;
                        sb = new StringBuilder();

                        long start = System.currentTimeMillis();
                        while ((line = reader.readLine()) != null && (System.currentTimeMillis() - start < readTimeOut))
                            sb.append(line);
                    }
                    // An HTML page instead of data ends the download as a failure, and the page
                    // text becomes the message printed in the catch below.
                    throw new HtmlResponseException(new Exception(sb.toString()));
                }
                // read the next chunk of content
                int readLen, bytesRead;
                byte[] buffer;
                {
                    InputStream iStream = null;
                    iStream = con.getInputStream();
                    buffer = new byte[524289];
                    int i = 0;

                    bytesRead = 0;
                    try {
                        // One read may return fewer bytes than asked, so this loop keeps reading
                        // until the buffer is full or the stream ends. i adds up the bytes read
                        // and ends as the chunk length.
                        while (bytesRead != -1 && i < buffer.length) {
                            i += bytesRead;
                            bytesRead = iStream.read(buffer, i, buffer.length - i);
                        }
                    } finally {
                        iStream.close();
                        con.disconnect();
                    }
                    readLen = i;
                    // A short final chunk is cut to its length, so no zero bytes are written past
                    // the received data.
                    if(readLen < buffer.length)
                        buffer = Arrays.copyOfRange(buffer, 0, readLen);
                }
                // A reply with no bytes is the end signal, and only this path sets complete to
                // true.
                if (buffer == null || (new String(buffer).isEmpty()))
                {
                    asset.randomAccessFile.close();
                    asset.complete = true;
                    break;
                }
                if(asset.randomAccessFile != null && buffer.length != 0)
                    asset.randomAccessFile.write(buffer, 0, buffer.length);
                Thread.sleep(100);
            }
        } catch (HtmlResponseException e) {
            // Strips the prefix that wrapping in HtmlResponseException adds to the message,
            // leaving just the page text.
            System.out.println(e.getMessage().replace("java.lang.Exception: ", ""));
            ErrorLogger.logError();
        } catch (Exception ex) {
            System.out.println(ex.toString());
            ErrorLogger.logError();
        } finally {
            try {
                if (asset.randomAccessFile != null)
                    asset.randomAccessFile.close();
            } catch (Exception ignored) {
            }
        }
        // Still false after any exception, because onPreExecute reset it, so onPostExecute reports
        // failure.
        return asset.complete;
    }

    @Override
    public final void onPostExecute(Object downloadStatus)
    {
        super.onPostExecute((Boolean) downloadStatus);
        if(((Boolean) downloadStatus).booleanValue())
            asset.sessionStore.onSuccess(title, typeId, fileName);
        else
            asset.sessionStore.onFailure(title, typeId, fileName);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public final void onPreExecute()
    {
        super.onPreExecute();
        try {
            asset.complete = false;
            // Set here because doInBackground opens the file at this path.
            asset.filePath = this.context.getFilesDir() + File.separator + fileName;
            File file = new File(this.context.getFilesDir(), this.fileName);
            if(file.exists())
                file.delete();
            // typeId goes into the query, and "<pointer>" is replaced in each request by the
            // current byte offset.
            asset.sourceUrl = AppUtils.serverUrl("https://files.example/bwi_mobile/mserver?requestType=114&type_id=" + typeId + "&file_pointer=<pointer>");
            AppUtils.setStatus(context, UiTexts.loading, true);
        } catch (Exception e) {
            ErrorLogger.logError();
        }
    }
}
