/*
 * Returns the smart card list file from the app's files directory and downloads it first when it
 * is absent. doInBackground takes the URL as its first argument, streams a 200 response into
 * smartcard_list.txt in 4096-byte chunks and returns that file. A non-200 status, an exception, a
 * null argument or cancellation returns null instead, and cancellation or an exception deletes any
 * partial file. The finally block closes both streams and disconnects whether or not the copy
 * finished.
 */
package com.payu.nfc.tasks

import android.app.Application
import com.payu.nfc.tasks.base.AsyncTask2
import com.payu.nfc.utils.LoggerHolder
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads the smart card list into the app's files directory, unless it is already there.
 */
class SmartCardListDownloadTask(
    private val context: Application,
    private val listener: DownloadListener
) : AsyncTask2<String?, Int?, File?>() {

    private val logger: org.slf4j.helpers.c

    private var downloadedFile: File? = null

    init {
        org.slf4j.b.e(SmartCardListDownloadTask::class.java.name)
        logger = org.slf4j.helpers.b.a
    }

    interface DownloadListener

    override fun doInBackground(vararg strings: String?): File? {
        val file = File(context.filesDir, "smartcard_list.txt")
        // An existing file is returned as it is, with no network request.
        if (file.exists()) {
            return file
        } else {
            val source = strings[0] ?: return null
            var connection: HttpURLConnection? = null
            var inputStream: BufferedInputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                downloadedFile = File(context.filesDir, "smartcard_list.txt");

                // Provide the remote URL of the file
                val url: URL? =
                    URL(source)

                // A malformed URL, or a connection that is not HTTP, throws inside the try and
                // ends in the catch with a null result.
                connection = url?.openConnection() as HttpURLConnection

                connection.connect();

                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = BufferedInputStream(connection.getInputStream())
                    outputStream = FileOutputStream(downloadedFile)


                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                        // The flag is checked after every read, so a cancel stops the copy before
                        // the next chunk is written.
                        if (cancelled.get()) {
                            inputStream.close()
                            outputStream.close()

                            // The partial file is deleted so that the exists() check at the top
                            // does not later return a truncated list.
                            if (downloadedFile?.exists() == true) {
                                downloadedFile?.delete()
                                LoggerHolder.logger.a()
                            }
                            return null
                        }
                        outputStream.write(buffer, 0, bytesRead)
                    }

                    outputStream.close()
                    inputStream.close()
                    return downloadedFile
                } else {
                    connection.responseCode
                    connection.responseMessage
                    logger.a()
                }
            } catch (e: java.lang.Exception) {
                logger.a()

                if (downloadedFile?.exists() == true) {
                    downloadedFile?.delete()
                    LoggerHolder.logger.a()
                }
            } finally {
                // runCatching tolerates streams that were already closed on the success path or
                // never opened.
                runCatching { outputStream?.close() }
                runCatching { inputStream?.close() }
                connection?.disconnect()
            }
            return null
        }
    }
}
