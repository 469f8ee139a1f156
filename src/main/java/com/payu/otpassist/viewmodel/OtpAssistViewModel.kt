/*
 * Drives one OTP-assisted card payment from start to finish and publishes its progress as LiveData
 * for a screen to observe. startPayment posts the merchant's query string to the payment url.
 * onPayUAsyncTaskResponse then routes each network reply by its type string, choosing the native
 * OTP path, a web fallback through handleWebFlow, a secure web view through
 * startSecureWebViewFlow, or an sdk-less response. OTP entry goes through submitOtp, and
 * handleSubmitOtpResponse settles the outcome. Results reach the host through the listener and
 * payment settings held in OtpAssistState. cancelAllTimers ends a session by stopping timers and
 * network work and clearing those shared references, so it must follow any callback that should
 * still reach the listener.
 */
package com.payu.otpassist.viewmodel

import android.animation.TimeAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.browser.customtabs.j
import androidx.constraintlayout.core.ButtonManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.q
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.zenneto.nammametro.ActivityTaWallet.MultiTaskRunnable
import com.payu.custombrowser.util.ResponseUtils
import com.payu.otpassist.R
import com.payu.otpassist.apis.TransactionPollTask
import com.payu.otpassist.apis.TxnStatusHashHelper
import com.payu.otpassist.models.IssuerDetails
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.models.PaymentResult
import com.payu.otpassist.models.SdkLessResponse
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.BaseAnalytics
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import com.payu.socketverification.util.OtpAssistState
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.StringTokenizer
import java.util.Timer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Network replies arrive through PayUAsyncTaskResponse because this instance is passed as the
 * callback to each executeApi call, and TimeAnimator ticks arrive through onTimeUpdate. analytics
 * receives every event built by logAnalyticsEvent.
 */
class OtpAssistViewModel(
    application: Application, val analytics: PayUAnalytics
) : AndroidViewModel(application), PayUAsyncTaskResponse, TimeAnimator.TimeListener {
    /**
     * merchantKey and txnId are filled from the key and txnid fields of the request in
     * startPayment and stamped onto each analytics event; until then they are null.
     */
    var merchantKey: String? = null
    var txnId: String? = null

    /**
     * readOtpTimer, resendOtpTimer and paymentConfirmTimer are started in this class;
     * cancelAllTimers cancels and nulls all four, and a submit_otp reply also cancels
     * paymentConfirmTimer.
     */
    var timeoutTimer: CountDownTimer? = null
    var readOtpTimer: CountDownTimer? = null
    var resendOtpTimer: CountDownTimer? = null
    var paymentConfirmTimer: CountDownTimer? = null

    /**
     * Progress value for the TimeAnimator, raised by timerStep per tick and capped at
     * maxTimerValue.
     */
    var elapsedTime = 0
    /**
     * True from the moment startPayment sends the initiate request until its reply reaches
     * onPayUAsyncTaskResponse.
     */
    var paymentStarted = false
    /**
     * Set by submitOtp and cleared when the submit_otp reply arrives, whatever its outcome.
     */
    var submitInFlight = false
    /**
     * Counts gateway-timeout retries of the initiate request; it only goes from 0 to 1, so one
     * retry is made before error 1003 is reported.
     */
    var gatewayRetryCount = 0
    /**
     * Parsed initiate reply, assigned in onPayUAsyncTaskResponse and read by
     * startSecureWebViewFlow and handleWebFlow; it stays null until an initiate reply parses.
     */
    var paymentResponse: androidx.coordinatorlayout.widget.a? = null
    var customTabsSession: androidx.browser.customtabs.g? = null
    var customTabsIntent: j? = null
    var cancelRequested = false

    var fragmentTransaction: q? = null
    /**
     * Screen state published for observers; this class sets these with .value, which LiveData
     * allows only on the main thread, so the methods that write them must run there.
     */
    val errorMessage = MutableLiveData<String?>()
    val issuerUrl = MutableLiveData<String?>()
    val issuerPostData = MutableLiveData<String?>()
    val statusMessage = MutableLiveData<String?>()
    val initiateResponse = MutableLiveData<String?>()
    val isLoading = MutableLiveData<Boolean?>()
    val failureReason = MutableLiveData<String?>()
    val otpInfo = MutableLiveData<String?>()
    val otpResult = MutableLiveData<String?>()
    val otpInputEnabled = MutableLiveData<Boolean?>()
    val toastMessage = MutableLiveData<String?>()
    val otpPrompt = MutableLiveData<String?>()

    val acsTemplate = MutableLiveData<String?>()
    val pendingReason = MutableLiveData<String?>()
    val progressVisible = MutableLiveData<Boolean?>()
    val sessionState = MutableLiveData<String?>()
    val resultStatus = MutableLiveData<String?>()
    val otpHint = MutableLiveData<String?>()
    val bankMessage = MutableLiveData<String?>()
    val errorDetail = MutableLiveData<String?>()
    val timerProgress = MutableLiveData<Int>()
    val timedOut = MutableLiveData<Boolean?>()
    val countdownText = MutableLiveData<String?>()
    val resendEnabled = MutableLiveData<Boolean?>()
    val submitEnabled = MutableLiveData<Boolean?>()
    val resendVisible = MutableLiveData<Boolean?>()
    val otpValid = MutableLiveData<Boolean?>()
    val retryAllowed = MutableLiveData<Boolean?>()
    val countdownEnabled = MutableLiveData<Boolean?>()
    val otpFieldVisible = MutableLiveData<Boolean?>()
    val secureWebViewVisible = MutableLiveData<Boolean?>()
    val autoReadEnabled = MutableLiveData<Boolean?>()
    val otpAssistVisible = MutableLiveData<Boolean?>()
    val otpAssistState = MutableLiveData<Boolean?>()
    val fallbackResponse = MutableLiveData<Any?>()

    @JvmField
    val application: Application = application
    /**
     * Taken from the parsed initiate reply, and used both in the OTP submit body and in the paytxn
     * url built by cancelTransaction.
     */
    var referenceId: String? = null
    /**
     * Replaced by remainingAttempts from each resend_otp reply; a value of 0 or more restarts the
     * resend timer.
     */
    var resendAttempts = 1
    /**
     * Set only on the native OTP path; submitOtp does nothing while it is null or empty.
     */
    var submitUrl: String? = null
    /**
     * With timerStep 25 and maxTimerValue 10000, onTimeUpdate needs 400 ticks from 0 to reach the
     * cap.
     */
    val timerStep = 25
    val maxTimerValue = 10000
    /**
     * 180000 ms, three minutes, is the length given to BankPageTimeoutTimer when the native path
     * starts.
     */
    val otpTimeoutMillis = 180000
    /**
     * Unmodified query string from the last startPayment call; the gateway-timeout retry resends
     * it, and handleWebFlow sends it as issuer post data in the ACS template case.
     */
    var rawRequest = ""
    /**
     * Shared handler for initiate, submit and resend calls, cancelled by cancelAllTimers.
     * cancelTransaction builds its own handler, so the cancel that follows its paytxn call is made
     * on a different handler.
     */
    val networkHandler: PayUNetworkHandler = PayUNetworkHandler()

    /**
     * Records whether the latest submitOtp came from the user or from auto read; it only picks the
     * analytics event logged for the reply.
     */
    var manualSubmit = true
    /**
     * Suffix appended to every analytics value once set; an empty value means no suffix.
     */
    var flowType = ""
    /**
     * Form action url taken from the decoded ACS template in startSecureWebViewFlow; empty when
     * none is found.
     */
    var acsUrl = ""
    var lastError: String = ""
    var lastStatusCode = -1

    val chromePackage: String = "com.android.chrome"

    val webViewListener: CustomTabsConnection = CustomTabsConnection(this)

    /**
     * Ends the session. Every timer is cancelled and dropped, isLoading is set to true, the shared
     * network handler is cancelled, and both OtpAssistState references are cleared. After this,
     * each OtpAssistState.otpAssistResponse?. call is skipped and paymentUrl checks fail, so code
     * that still has to notify the listener does it before calling here.
     */
    fun cancelAllTimers() {
        readOtpTimer?.cancel()
        timeoutTimer?.cancel()
        resendOtpTimer?.cancel()
        paymentConfirmTimer?.cancel()
        timeoutTimer = null
        readOtpTimer = null
        resendOtpTimer = null
        paymentConfirmTimer = null

        isLoading.value = true
        networkHandler.cancel()
        OtpAssistState.otpAssistResponse = null
        OtpAssistState.paymentViewmodel = null
    }

    /**
     * Decodes the Base64 ACS template and takes its form action url. A valid url starts
     * transaction polling and shows the secure web view; anything else reports error 1004,
     * including a template that is not valid Base64 and so decodes to null.
     */
    fun startSecureWebViewFlow(paymentResponse: androidx.coordinatorlayout.widget.a?) {
        progressVisible.value = true
        val encoded = (paymentResponse?.b as ButtonManager?)?.progressDialog as String? ?: ""
        val decoded = try {
            String(Base64.decode(encoded, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
        // The ACS page posts its form to the url in its action attribute
        val url = decoded?.split("action=\"").orEmpty()
        // For a decoded page containing <form action="X" method="post">, splitting on action="
        // gives two parts, and the second is cut at the next quote, giving X. With no action
        // attribute there is one part and acsUrl is empty.
        acsUrl = if (url.size > 1) {
            url[1].split("\"")[0]
        } else {
            ""
        }
        // URLUtil.isValidUrl returns false for an empty string, so a template without an action
        // attribute ends in error 1004.
        if (URLUtil.isValidUrl(acsUrl)) {
            TxnStatusHashHelper.prepareTxnStatus()

            // Set visibility to true to show the secure WebView
            secureWebViewVisible.value = true

            // The Timer is kept in TxnStatusHashHelper.pollTimer, where code outside this class
            // can reach it; TransactionPollTask first runs 10 s after scheduling and then every 10
            // s.
            Timer().also { TxnStatusHashHelper.pollTimer = it }.scheduleAtFixedRate(
                TransactionPollTask(),
                10000L,
                10000L
            )
        } else {
            OtpAssistState.otpAssistResponse?.onError(
                "1004",
                "Acs Template url is null or empty, please verify."
            )
        }
    }

    /**
     * Queues a MultiTaskRunnable built from this view model, 7 and str on a Handler bound to the
     * main Looper, so it runs later on the main thread rather than on the calling thread.
     */
    fun postOnMainThread(str: String?) {
        Handler(Looper.getMainLooper()).post(MultiTaskRunnable(this, 7, str))
    }

    /**
     * Builds one JSON event and hands it to analytics. When flowType is set it is appended to the
     * value, so "failure" with flowType "secure_webview_flow" becomes
     * "failure_secure_webview_flow", which is then URL-encoded. Failures stay contained: a bad
     * timestamp becomes "", a missing package leaves the version empty, and any other exception
     * logs "{}" instead.
     */
    fun logAnalyticsEvent(str1: String?, str2: String) {
        var str2 = str2
        var version_name = ""
        if (!TextUtils.isEmpty(flowType)) {
            str2 = "${str2}_$flowType"
        }
        val baseAnalytics: BaseAnalytics = analytics
        val myContext = application
        val merchant_key = merchantKey
        val txnid = txnId
        var str5: String
        try {
            val jSONObject = JSONObject()
            jSONObject.put("txnid", txnid)
            jSONObject.put("merchant_key", merchant_key)
            jSONObject.put(Constants.EVENT_KEY, str1)
            jSONObject.put(Constants.VALUE, URLEncoder.encode(str2, "UTF-8"))
            jSONObject.put("package_name", myContext.packageName)
            val timestamp = try {
                // SimpleDateFormat without a Locale formats with the device's default locale and
                // time zone.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                    Date(
                        System.currentTimeMillis()
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            jSONObject.put(Constants.TIMESTAMP, timestamp)
            try {
                version_name =
                    myContext.packageManager.getPackageInfo(myContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            jSONObject.put(Constants.VERSION_CODE, version_name)
            str5 = jSONObject.toString()
        } catch (e2: Exception) {
            e2.printStackTrace()
            str5 = "{}"
        }
        baseAnalytics.log(str5)
    }

    /**
     * Only the url and method reach analytics; the request body passed as str2 is not logged.
     */
    fun logApiRequest(str1: String?, str2: String?, str3: String?) {
        logAnalyticsEvent(
            "api",
            "Request URL: $str1 Request Method: $str3"
        )
    }

    /**
     * Sends the OTP with the stored referenceId to submitUrl as a submit_otp request and starts
     * PaymentConfirmTimer; the reply lands in onPayUAsyncTaskResponse. When OtpAssistHelpers.c is
     * false, only the no-network toast is shown, and with no submitUrl the call does nothing.
     */
    fun submitOtp(otp: String?, isManualSubmit: Boolean) {
        manualSubmit = isManualSubmit
        if (com.google.firebase.OtpAssistHelpers.c(this.application)) {
            if (!submitUrl.isNullOrEmpty()) {
                submitInFlight = true
                paymentConfirmTimer = PaymentConfirmTimer(this).start()

                statusMessage.value =
                    application.getString(R.string.payu_confirming_your_payment)
                // The values go in unencoded: referenceId R1 and otp 123456 give
                // "referenceId=R1&otp=123456".
                val requestPayload = "referenceId=$referenceId&otp=$otp"
                val networkData: PayUNetworkData = PayUNetworkData().apply {
                    setRequest(requestPayload)
                    url = submitUrl
                    setType("submit_otp")
                }
                logApiRequest(networkData.url, networkData.getRequest(), networkData.requestType)
                networkHandler.executeApi(networkData, this)
            }
        } else {
            toastMessage.value =
                application.getString(R.string.payu_otp_no_network)
        }
    }

    /**
     * When OtpAssistHelpers.c is true and both referenceId and the payment url exist, posts a
     * paytxn request carrying the browser cookies for that url. It then reports error 1004 if
     * asked and ends the session. When c is false it reports 1001 and ends the session. Errors are
     * reported before cancelAllTimers because that call clears the listener they are sent to.
     */
    fun cancelTransaction(logAnalytics: Boolean) {
        if (com.google.firebase.OtpAssistHelpers.c(application)) {
            if (!referenceId.isNullOrEmpty() && OtpAssistState.paymentViewmodel
                    ?.paymentUrl != null
            ) {
                val networkHandler = PayUNetworkHandler()
                val networkData: PayUNetworkData = PayUNetworkData().apply {
                    // With paymentUrl "P/" and referenceId "R" the url is "P/R/paytxn"; the
                    // reference is joined directly, so any separator must already end paymentUrl.
                    url =
                        "${OtpAssistState.paymentViewmodel?.paymentUrl}$referenceId/paytxn"
                    setType("paytxn")
                }
                val paymentUrl = OtpAssistState.paymentViewmodel?.paymentUrl
                var cookies = ""
                try {
                    val urlCookie = CookieManager.getInstance().getCookie(paymentUrl)
                    if (urlCookie != null) {
                        // The cookie header is split on ";" and each pair is rebuilt as
                        // name=value, a pair without "=" as its name alone. "a=1; b=2" becomes
                        // "a=1; b=2;", and the trailing ";" is then removed. Any error leaves
                        // cookies as whatever was built so far.
                        val arrCook = urlCookie.split(";")
                        for (pair in arrCook) {
                            val arrCookName = pair.split("=", limit = 2)
                            cookies += if (arrCookName.size > 1) "${arrCookName[0]}=${arrCookName[1]};" else "${arrCookName[0]};"
                        }
                    }
                    if (cookies.isNotEmpty()) {
                        cookies = cookies.substring(0, cookies.length - 1)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                networkData.setCookiesList(cookies)

                logApiRequest(networkData.url, networkData.getRequest(), networkData.requestType)
                networkHandler.executeApi(networkData, this)
            }
            if (logAnalytics) {
                reportError(
                    "1004",
                    "User cancelled it, please verify with your server.",
                    "cancelTransactionPayTxn"
                )
            }
            cancelAllTimers()
        } else {
            reportError("1001", "No Internet", "cancelTransactionPayTxn")
            cancelAllTimers()
        }
    }

    /**
     * Chooses between two web fallbacks from the parsed initiate reply. With no issuer url it
     * decodes the Base64 ACS template; otherwise it builds issuer post data for the issuer url.
     * Either way the listener's shouldHandleFallback decides: true publishes the data for the
     * screen and keeps the reply's referenceId when it has one, while false or no listener ends
     * the session. An empty issuer url with an empty template does nothing.
     */
    fun handleWebFlow() {
        val issuerUrl = (paymentResponse?.b as ButtonManager?)?.viewModel as String?
        if (issuerUrl.isNullOrEmpty()) {
            val acsTemplateBase64 = (paymentResponse?.b as ButtonManager?)?.progressDialog as String?
            if (!acsTemplateBase64.isNullOrEmpty()) {
                flowType = Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
                logAnalyticsEvent(
                    "otp_assist_event",
                    "${Constants.PAYMENT_OPTION}_${Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE}"
                )
                progressVisible.value = true
                // Invalid Base64 yields null, which is still passed to the listener and, if it
                // accepts, published as the template.
                val acsTemplate = try {
                    String(Base64.decode(acsTemplateBase64, Base64.DEFAULT), Charsets.UTF_8)
                } catch (e: IllegalArgumentException) {
                    null
                }

                val payUAcsRequest = PayUAcsRequest()
                payUAcsRequest.setAcsTemplate(acsTemplate)
                // For the template case, the original merchant query string is sent as issuer post
                // data.
                payUAcsRequest.setIssuerPostData(rawRequest)

                val shouldHandleFallback =
                    OtpAssistState.otpAssistResponse?.shouldHandleFallback(payUAcsRequest)
                // A null result means no listener was set; it skips the analytics event and ends
                // the session.
                if (shouldHandleFallback != null) {
                    logAnalyticsEvent(
                        "otp_assist_event",
                        "${Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK}_$shouldHandleFallback"
                    )
                    if (true == shouldHandleFallback) {
                        this.acsTemplate.value = acsTemplate
                        val referenceIdToStore =
                            (paymentResponse?.a as PaymentResult?)?.referenceId
                        if (!referenceIdToStore.isNullOrEmpty()) {
                            referenceId = (paymentResponse?.a as PaymentResult?)?.referenceId
                        }
                    } else {
                        cancelAllTimers()
                    }
                } else {
                    cancelAllTimers()
                }
            }
        } else {
            progressVisible.value = true
            // The issuer post data is built as "MD=m&PaReq=p&TermUrl=t" from the three fields of
            // responseDetails.
            val acsTemplate = "MD=${((paymentResponse?.b as ButtonManager?)?.responseDetails as androidx.viewpager2.widget.ValueTriple?)?.first as String?}&PaReq=${
                ((paymentResponse?.b as ButtonManager?)?.responseDetails as androidx.viewpager2.widget.ValueTriple?)?.second as String?
            }&TermUrl=${((paymentResponse?.b as ButtonManager?)?.responseDetails as androidx.viewpager2.widget.ValueTriple?)?.third as String?}"
            flowType = Constants.WEB_FLOW_THROUGH_ISSUER_URL
            logAnalyticsEvent(
                "otp_assist_event",
                "${Constants.PAYMENT_OPTION}_${Constants.WEB_FLOW_THROUGH_ISSUER_URL}"
            )

            val payUAcsRequest = PayUAcsRequest()
            payUAcsRequest.setIssuerUrl((paymentResponse?.b as ButtonManager?)?.viewModel as String?)
            payUAcsRequest.setIssuerPostData(acsTemplate)
            val shouldHandleFallback =
                OtpAssistState.otpAssistResponse?.shouldHandleFallback(payUAcsRequest)
            if (shouldHandleFallback != null) {
                logAnalyticsEvent(
                    "otp_assist_event",
                    "${Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK}_$shouldHandleFallback"
                )
                if (true == shouldHandleFallback) {
                    // Post data is published before the url, so when issuerUrl observers run,
                    // issuerPostData already holds its value.
                    issuerPostData.value = acsTemplate
                    val issuerUrlValue = (paymentResponse?.b as ButtonManager?)?.viewModel as String?
                    this.issuerUrl.value = issuerUrlValue
                    val referenceIdToStore =
                        (paymentResponse?.a as PaymentResult?)?.referenceId
                    if (!referenceIdToStore.isNullOrEmpty()) {
                        referenceId = (paymentResponse?.a as PaymentResult?)?.referenceId
                    }
                } else {
                    cancelAllTimers()
                }
            } else {
                cancelAllTimers()
            }
        }
    }

    /**
     * Settles a submit_otp reply. A status of failed in any letter case marks the OTP invalid,
     * allows a retry and hides resend. Only a status of exactly "success" reports success,
     * vibrates and ends the session; any other status leaves the screen as it is. A reply that
     * throws JSONException while parsing is reported as error 1000.
     */
    fun handleSubmitOtpResponse(response: String?) {
        try {
            val payErrorResponse = ResponseUtils.parseSubmitOtpResponse(response)
            val transError = payErrorResponse.result?.transactionStatus
            if (transError != null && !transError.status.isNullOrEmpty() && transError.status?.lowercase(Locale.ROOT) == "failed") {
                otpValid.value = false
                retryAllowed.value = true
                resendVisible.value = false
                setOtpPrompt(application.getString(R.string.payu_submit_otp))
                val attemptsLeft = transError.attemptsLeft
                // With attemptsLeft 2 the user stays on the OTP screen and sees the server
                // message; 0 or a missing value means no attempts are left, so the payment fails
                // and the session ends.
                if (attemptsLeft != null && attemptsLeft > 0) {
                    val message = payErrorResponse.result?.message
                    if (!message.isNullOrEmpty()) {
                        failureReason.value = payErrorResponse.result?.message
                    }
                } else {
                    logAnalyticsEvent("trxn_status_otp_assist_sdk", "failure")
                    OtpAssistState.otpAssistResponse?.onPaymentFailure(
                        null,
                        response
                    )
                    cancelAllTimers()
                }
            } else if ("success" == transError?.status) {
                logAnalyticsEvent("trxn_status_otp_assist_sdk", "success")
                OtpAssistState.otpAssistResponse?.onPaymentSuccess(
                    null,
                    response
                )
                vibrateOnSuccess()
                cancelAllTimers()
            }
        } catch (e: JSONException) {
            reportError(
                "1000",
                "Something went wong.",
                "handleSubmitOtpResponse"
            )
        }
    }

    /**
     * Logs "code|key" as an analytics event, such as "1001|startPayment", then passes the code and
     * message to the listener if one is set.
     */
    fun reportError(errorCode: String, errorMessage: String, errorKey: String) {
        logAnalyticsEvent("otp_assist_event", "$errorCode|$errorKey")
        OtpAssistState.otpAssistResponse?.onError(errorCode, errorMessage)
    }

    /**
     * Vibrates once for 500 ms at the default amplitude, only when the payment settings ask for it
     * and the VIBRATE permission is granted (0 is PackageManager.PERMISSION_GRANTED).
     */
    fun vibrateOnSuccess() {
        if (OtpAssistState.paymentViewmodel
                ?.shouldVibrateAfterPaymentSuccess == true
        ) {
            val isPermissionTrue =
                ContextCompat.checkSelfPermission(application, "android.permission.VIBRATE") == 0
            if (isPermissionTrue) {
                val vibrator =
                    application.getSystemService("vibrator") as Vibrator?
                vibrator?.vibrate(VibrationEffect.createOneShot(500, -1))
            }
        }
    }

    /**
     * Sends the merchant's query string as the initiate request. It records key and txnid, logs
     * device details, adds txn_s2s_flow=4, adds a seamless_sdk flag for the secure web view,
     * appends this SDK to sdk_platform, and posts to the payment url with this class as the
     * callback. When OtpAssistHelpers.c is false or no payment url is set, it only reports error
     * 1001.
     */
    fun startPayment(str: String) {
        if (com.google.firebase.OtpAssistHelpers.c(application)) {
            if (OtpAssistState.paymentViewmodel?.paymentUrl != null) {
                paymentStarted = true
                rawRequest = str
                val body: MutableMap<String, String> = HashMap()
                // Tokens are split on "=" without a limit: "key=K&txnid=T1&udf1=" gives key→K,
                // txnid→T1 and udf1→"", and "a=b=c" keeps only "b" as the value. A repeated key
                // keeps its last value.
                val st = StringTokenizer(str, "&")
                while (st.hasMoreTokens()) {
                    val map = st.nextToken().split("=")
                    if (map.isNotEmpty()) {
                        val key: String = map[0]
                        val value =
                            if (map.size > 1) map[1] else ""
                        body[key] = value
                    }
                }
                if (body.containsKey("key") && body.containsKey("txnid")) {
                    merchantKey =
                        body["key"].toString()
                    txnId =
                        body["txnid"].toString()
                    // Log the device details for this transaction
                    val reference: Reference<Context> = WeakReference(application)
                    val deviceDetails = JSONObject()
                    try {
                        deviceDetails.put("txnid", body["txnid"].toString())
                        deviceDetails.put("merchant_key", body["key"].toString())
                        deviceDetails.put("os_version", "" + Build.VERSION.SDK_INT)
                        deviceDetails.put("device_manufacturer", Build.MANUFACTURER)
                        deviceDetails.put("device_model", Build.MODEL)
                        deviceDetails.put("otp_assist_sdk_version", "1.6.2")
                        deviceDetails.put("package_name", reference.get()!!.packageName)
                        (AnalyticsFactory(reference.get()!!.applicationContext)
                            .getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS) as PayUDeviceAnalytics)
                            .log(deviceDetails.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // In the secure web view case, additional_param with seamless_sdk 0 is also added,
                // and the flowType set here tags every later analytics event.
                var request = "$str&txn_s2s_flow=4"
                if (OtpAssistState.paymentViewmodel?.shouldShowSecureWebView == true) {
                    flowType = "secure_webview_flow"
                    request += "&additional_param={\"seamless_sdk\":\"0\"}"
                }
                statusMessage.value =
                    application.getString(R.string.payu_processing_your_payment)
                val networkData: PayUNetworkData = PayUNetworkData()
                // The request is parsed again so sdk_platform can be edited; the same split rules
                // as above apply.
                val parsed: MutableMap<String, String> = HashMap()
                val hashStringTokenizer = StringTokenizer(request, "&")
                while (hashStringTokenizer.hasMoreTokens()) {
                    val map2 = hashStringTokenizer.nextToken().split("=")
                    if (map2.isNotEmpty()) {
                        parsed[map2[0]] = if (map2.size > 1) map2[1] else ""
                    }
                }
                var sdkPlatformData = ""
                if (parsed.containsKey("sdk_platform")) {
                    sdkPlatformData = parsed["sdk_platform"] ?: ""
                }
                // Append this SDK to the sdk_platform list sent with the request
                try {
                    // An existing sdk_platform must be a JSON array: [{"name":"x"}] gains this
                    // SDK's object at its end, and an empty value starts a new array. If it is not
                    // valid JSON, the JSONException branch rebuilds the request from the parsed
                    // map with sdk_platform left unchanged.
                    val jsonArray = if (TextUtils.isEmpty(sdkPlatformData)) {
                        JSONArray()
                    } else {
                        JSONArray(sdkPlatformData)
                    }
                    val platformObject = JSONObject()
                    platformObject.put("platform", "android")
                    platformObject.put("name", "otp_assist")
                    platformObject.put("version", "1.6.2")
                    jsonArray.put(platformObject)
                    parsed["sdk_platform"] = jsonArray.toString()
                    request = ResponseUtils.toQueryString(parsed)
                } catch (ex: JSONException) {
                    request = ResponseUtils.toQueryString(parsed)
                }
                networkData.setRequest(request)
                networkData.setType("initiate_payment_response")
                networkData.url =
                    OtpAssistState.paymentViewmodel?.paymentUrl.toString()

                logApiRequest(networkData.url, networkData.getRequest(), networkData.requestType)

                networkHandler.executeApi(networkData, this)

                // TxnStatusHashHelper.viewModel points at this instance from here on; the return
                // keeps the 1001 report below for the failing cases only.
                TxnStatusHashHelper.viewModel = this
                return
            }
        }
        reportError("1001", "No Internet", "startPayment")
    }

    fun setOtpPrompt(prompt: String?) {
        otpPrompt.value = prompt
    }

    /**
     * Publishes elapsedTime, then advances it by timerStep, clamped at maxTimerValue. The tick
     * after it reaches the cap sets timedOut, and each later tick sets it again. From 9990 the
     * next value is 10015, clamped to 10000, and the following tick publishes 10000 and times out.
     */
    override fun onTimeUpdate(timeAnimator: TimeAnimator, totalTime: Long, deltaTime: Long) {
        timerProgress.value = elapsedTime
        if (elapsedTime >= maxTimerValue) {
            timedOut.value = true
        } else {
            val next = elapsedTime + timerStep
            elapsedTime = if (maxTimerValue > next) next else maxTimerValue
        }
    }

    /**
     * Routes each reply by the type string set on its PayUNetworkData, after logging the type to
     * analytics. For initiate and submit replies, i equal to 0 is handled as a network timeout. A
     * body that is not a JSON object, or one carrying the gateway-timeout message as a key, is
     * handled as a gateway timeout.
     */
    override fun onPayUAsyncTaskResponse(type: String, str: String?, statusLine: okhttp3.q, i: Int) {
        logAnalyticsEvent("api", "Response: $type")
        when (type) {
            "initiate_payment_response" -> {
                paymentStarted = false
                if (i == 0) {
                    reportError(
                        "1002",
                        "Network timeout, please verify with your server.",
                        "checkInitiateResponse"
                    )
                    cancelAllTimers()
                } else {
                    // JSONObject(str) throws for a null, empty or non-object body, so each of
                    // those also counts as a gateway timeout.
                    var gatewayTimeout = try {
                        val jsonObject = JSONObject(str)
                        jsonObject.has("Gateway timeout, please verify with your server.")
                    } catch (ignored: JSONException) {
                        true
                    }
                    if (gatewayTimeout) {
                        // Retry the payment once before reporting the timeout
                        if (gatewayRetryCount == 0) {
                            gatewayRetryCount++
                            if (rawRequest.isNotEmpty()) {
                                // startPayment sets paymentStarted again and re-registers this
                                // view model; its reply comes back through this same branch, now
                                // with gatewayRetryCount at 1.
                                startPayment(rawRequest)
                            }
                        } else {
                            reportError(
                                "1003",
                                "Gateway timeout, please verify with your server.",
                                "checkInitiateResponse"
                            )
                            cancelAllTimers()
                        }
                        return
                    } else {
                        try {
                            // The listener sees the raw initiate reply before parsing, so it is
                            // notified even when parsing then throws.
                            OtpAssistState.otpAssistResponse?.onPaymentInitiate(str)
                            paymentResponse = ResponseUtils.parseInitiateResponse(str)
                            // In the sdk-less flow, a real transactionReference, neither empty nor
                            // the text "null", hands the parsed reply to fallbackResponse and
                            // stops here; otherwise processing continues as for the other flows.
                            if (OtpAssistState.paymentViewmodel?.isSdkLessFlow == true) {
                                val transReference =
                                    (paymentResponse?.d as SdkLessResponse?)?.transactionReference
                                if (!transReference.isNullOrEmpty() && (paymentResponse?.d as SdkLessResponse?)?.transactionReference != "null") {
                                    TxnStatusHashHelper.prepareTxnStatus()
                                    fallbackResponse.value =
                                        paymentResponse?.d as SdkLessResponse?
                                    return
                                }
                            }

                            if (OtpAssistState.paymentViewmodel
                                    ?.shouldShowSecureWebView == true
                            ) {
                                // referenceId is set after the secure web view flow starts,
                                // whether or not a valid ACS url was found.
                                startSecureWebViewFlow(paymentResponse)
                                referenceId = (paymentResponse?.a as PaymentResult?)?.referenceId
                            } else {
                                // Both the result and the issuer details must be present;
                                // otherwise the generic error message is published and the session
                                // ends.
                                if ((paymentResponse?.a as PaymentResult?) != null && (paymentResponse?.c as IssuerDetails?) != null) {
                                    // A payment already marked successful at initiate, in any
                                    // letter case, completes at once without OTP.
                                    if ("success".equals(
                                            (paymentResponse?.a as PaymentResult?)?.status,
                                            ignoreCase = true
                                        )
                                    ) {
                                        OtpAssistState.otpAssistResponse?.onPaymentSuccess(
                                            null,
                                            str
                                        )
                                        vibrateOnSuccess()
                                        cancelAllTimers()
                                        return
                                    }
                                    // Only an enrollment status of exactly "Enrolled" or "pending"
                                    // continues to OTP; any other status, including null, fails
                                    // the payment.
                                    if ("Enrolled" == (paymentResponse?.a as PaymentResult?)?.enrollmentStatus || "pending" == (paymentResponse?.a as PaymentResult?)?.enrollmentStatus) {
                                        if ((paymentResponse?.c as IssuerDetails?)?.bankName != null && (paymentResponse?.c as IssuerDetails?)?.cardType != null) {
                                            bankMessage.value =
                                                "${(paymentResponse?.c as IssuerDetails?)?.bankName} ${(paymentResponse?.c as IssuerDetails?)?.cardType}"
                                        }
                                        // The web fallback is used only when native OTP is
                                        // unsupported and the reply has no submit url; a submit
                                        // url alone is enough for the native path.
                                        if (!(paymentResponse?.c as IssuerDetails?)?.nativeOtpSupported!! && ((paymentResponse?.b as ButtonManager?)?.activity as String?).isNullOrEmpty()) {
                                            handleWebFlow()
                                        } else {
                                            flowType = Constants.NATIVE_FLOW
                                            logAnalyticsEvent(
                                                "otp_assist_event",
                                                "${Constants.PAYMENT_OPTION}_${Constants.NATIVE_FLOW}"
                                            )
                                            // Native path: publishes the raw reply, locks OTP
                                            // input, starts the resend timer and the three-minute
                                            // bank page timer, and stores the submit url and
                                            // referenceId that submitOtp needs.
                                            initiateResponse.value = str
                                            otpInputEnabled.value = false
                                            resendOtpTimer = ResendOtpTimer(this).start()
                                            setOtpPrompt(application.getString(R.string.payu_auto_reading_otp))
                                            submitUrl = (paymentResponse?.b as ButtonManager?)?.activity as String?
                                            referenceId = (paymentResponse?.a as PaymentResult?)?.referenceId
                                            readOtpTimer =
                                                BankPageTimeoutTimer(
                                                    this,
                                                    otpTimeoutMillis.toLong()
                                                ).start()
                                        }
                                    } else {
                                        OtpAssistState.otpAssistResponse?.onPaymentFailure(
                                            null,
                                            str
                                        )
                                        cancelAllTimers()
                                    }
                                } else {
                                    errorMessage.value =
                                        "Something went wrong , please verify with your server."
                                    cancelAllTimers()
                                }
                            }
                        } catch (e: JSONException) {
                            errorMessage.value =
                                "Something went wrong , please verify with your server."
                            cancelAllTimers()
                        }
                    }
                }
            }

            "submit_otp" -> {
                // submitInFlight is cleared before any branch, and paymentConfirmTimer is
                // cancelled at the end of this branch, so each outcome, including timeouts, stops
                // the confirm timer.
                submitInFlight = false
                if (i == 0) {
                    reportError(
                        "1002",
                        "Network timeout, please verify with your server.",
                        "checkSubmitOtpResponse"
                    )
                    cancelAllTimers()
                } else {
                    val gatewayTimeout = try {
                        val jsonObject = JSONObject(str)
                        jsonObject.has("Gateway timeout, please verify with your server.")
                    } catch (ignored: JSONException) {
                        true
                    }
                    if (gatewayTimeout) {
                        reportError(
                            "1003",
                            "Gateway timeout, please verify with your server.",
                            "checkSubmitOtpResponse"
                        )
                        cancelAllTimers()
                    } else {
                        try {
                            // The analytics event records whether this OTP was typed or auto-read,
                            // using manualSubmit from submitOtp.
                            if (manualSubmit) {
                                logAnalyticsEvent(
                                    "otp_assist_event",
                                    Constants.OTP_SUBMIT_MANUALLY
                                )
                            } else {
                                logAnalyticsEvent(
                                    "otp_assist_event",
                                    Constants.OTP_SUBMIT_AUTO
                                )
                            }
                            handleSubmitOtpResponse(str)
                        } catch (ignored: JSONException) {
                            reportError(
                                "1000",
                                "Something went wong.",
                                "checkSubmitOtpResponse"
                            )
                        }
                    }
                }
                submitInFlight = false
                paymentConfirmTimer?.cancel()
            }

            "resend_otp" -> {
                logAnalyticsEvent("otp_assist_event", Constants.OTP_RESEND)
                try {
                    // A reply with remainingAttempts replaces resendAttempts. A count of 0 or more
                    // restarts the resend timer and shows the sent toast, a negative count only
                    // locks OTP input, and a reply without the field changes nothing. This branch
                    // does not check i or gateway timeouts.
                    val rpResponse = ResponseUtils.parseResendOtpResponse(str)
                    if (rpResponse.result?.resendDetails?.remainingAttempts != null) {
                        resendAttempts = rpResponse.result?.resendDetails?.remainingAttempts ?: resendAttempts
                        otpInputEnabled.value = false
                        if (resendAttempts >= 0) {
                            otpInputEnabled.value = false
                            resendOtpTimer = ResendOtpTimer(this).start()
                            toastMessage.value = "Otp sent successfully!"
                        }
                    }
                } catch (ignored: JSONException) {
                    reportError(
                        "1000",
                        "Something went wong.",
                        "handleResendOtpResponse"
                    )
                }
            }
        }
    }
}
