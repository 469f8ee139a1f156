/*
 * Builds a transaction-status hash request and receives the hash back through listener callbacks.
 * prepareTxnStatus reads the configured post data, keeps the merchant key and builds a JSON
 * payload from the transaction id. It passes that payload to generateHash, which appends a UTC
 * timestamp and hands the string to OtpAssistState.callback with this object as the listener.
 * onHashGenerated then stores the returned hash or reports failure through fail. All state lives
 * on this single object, so every call shares it.
 */
package com.payu.otpassist.apis

import android.os.Handler
import android.os.Looper
import com.zenneto.nammametro.Activity.ErrorRunnable
import com.payu.otpassist.listeners.PayUHashGenerationListener
import com.payu.otpassist.listeners.OtpAssistListener
import com.payu.otpassist.viewmodel.OtpAssistViewModel
import com.payu.socketverification.util.OtpAssistState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.StringTokenizer
import java.util.TimeZone
import java.util.Timer

object TxnStatusHashHelper : OtpAssistListener, PayUHashGenerationListener {


    private var txnStatusPayload: String? = null
    private var generatedHash: String? = null
    private var hashDate: String? = null
    private var merchantKey: String? = null

    private var retryCount: Int = 0
    private var maxRetries: Int = 0
    /**
     * The timer starts non-null, and fail cancels and clears it, so the error runnable is posted
     * at most once.
     */
    private var timer: Timer? = Timer()
    var viewModel: OtpAssistViewModel? = null

    fun prepareTxnStatus() {
        var postData: String = ""
        var payload: String? = null

        if ("check_secure_txn_status" == "check_secure_txn_status") {
            val config = OtpAssistState.config
            if (config != null && config.postData != null) {
                postData = config.postData
            }

            val data = HashMap<String, String>()
            // postData is split on "&" and each record on "=". For example,
            // "key=abc&txnid=T1&flag" gives key "abc", txnid "T1" and flag "", and "a=b=c" keeps
            // only "b". Empty or missing post data leaves both merchantKey and txnId empty.
            val token = StringTokenizer(postData, "&")
            while (token.hasMoreTokens()) {
                val record = token.nextToken()
                val parts = record.split("=").toTypedArray()
                if (parts.isNotEmpty()) {
                    val key = parts[0]
                    val value = if (parts.size > 1) parts[1] else ""
                    data[key] = value
                }
            }


            merchantKey = if (data.containsKey("key")) data["key"].toString() else ""
            val txnId = if (data.containsKey("txnid")) data["txnid"].toString() else ""
            // Build JSON payload
            payload =  "{\"txnId\":[\"$txnId\"]}"
        }

        this.txnStatusPayload = payload
        generateHash(payload)
    }

    private fun generateHash(payload: String?) {
        val str = payload ?: ""
        val payloadMap = HashMap<String, String>()

        val currentDate: Date = Date()
        // Current UTC time
        val cal = Calendar.getInstance()
        cal.timeZone = TimeZone.getTimeZone("UTC")
        cal.time = currentDate
        // For example, 12:00 UTC is formatted as 12:00:00 GMT.
        val requestTime = cal.time
        // Locale.US keeps the day and month names in English. The formatter's own UTC zone is what
        // makes the text UTC, since a Date carries no zone.
        val formatter = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        hashDate = formatter.format(requestTime)

        val hashString =StringBuilder()
        hashString.append(str)
        // With the payload {"txnId":["T1"]} the string becomes {"txnId":["T1"]}|<time>|, and a
        // null payload gives |<time>|.
        hashString.append("|").append(hashDate).append("|")


        payloadMap["hashString"] = hashString.toString()
        payloadMap["hashName"] = "check_secure_txn_status"

        val callback = OtpAssistState.callback
        // With no callback set, no hash is requested.
        callback?.generateHash(payloadMap, this)
    }

    override fun onHashGenerated(hash: HashMap<String?, String?>?) {
        val generatedHash = hash?.get("check_secure_txn_status")
        // A missing entry and an empty string both end in fail with code 1001, and any hash stored
        // earlier is kept in that case.
        if (generatedHash.isNullOrEmpty()) {
            fail(1001, "Hash is null or empty, please verify.")
        } else {
            this.generatedHash = generatedHash
        }
    }

    private fun fail(resultCode: Int, errorMessage: String?) {
        viewModel?.postOnMainThread("")
        if (timer != null) {
            timer!!.cancel()
            timer = null
            Handler(Looper.getMainLooper()).post(ErrorRunnable(resultCode, errorMessage))
        }
        viewModel?.logAnalyticsEvent(
            "otp_assist_event",
            "error")
    }
}
