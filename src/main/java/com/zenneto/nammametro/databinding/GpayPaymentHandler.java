/*
 * Handles the verification step of a UPI payment through the payment SDK. verifyTransaction shows
 * a progress dialog and posts the payment outcome as form data on a background task tagged VERIFY.
 * onPayuNetworkAsyncTaskResponse then receives the reply, decodes it, logs an analytics event,
 * reports success or failure to the SDK's singleton callback and finishes the activity. The
 * activity is kept as a WeakReference in activityRef; each use first checks that it still yields
 * an activity, and outside launchUpiIntent also that it is not finishing or destroyed.
 * launchUpiIntent is a separate entry that opens a UPI payment URL in an app able to handle it.
 */
package com.zenneto.nammametro.databinding;

public final class GpayPaymentHandler implements com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface {
    /**
     * Object-typed. The payment constructor and verifyTransaction store a WeakReference to an
     * Activity here, and the binding constructor stores the root layout; the payment methods cast
     * it to WeakReference.
     */
    public java.lang.Object activityRef;
    /**
     * PayUAnalytics client built from the application context; events are logged through it only
     * while the activity is alive.
     */
    public java.lang.Object analytics;
    /**
     * Form body of the last verifyTransaction call; the binding constructor stores a TextView here
     * instead.
     */
    public java.lang.Object postData;
    /**
     * Query string passed in by the payment constructor; parseQueryString reads its key and txnid
     * for every analytics event.
     */
    public java.lang.Object txnParams;
    public GpayPaymentHandler(android.app.Activity activity, java.lang.String txnParams) {
        super();
        // A finishing or destroyed activity is not stored, so activityRef stays null and later
        // calls take the error or skip branches.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            this.activityRef = new java.lang.ref.WeakReference(activity);
        }
        this.txnParams = txnParams;
        // analytics is created for any non-null activity, even one that was too far gone to be
        // stored in activityRef.
        if (activity != null) this.analytics = (com.payu.payuanalytics.analytics.model.PayUAnalytics) new com.payu.payuanalytics.analytics.factory.AnalyticsFactory(activity.getApplicationContext()).getAnalyticsClass(com.payu.payuanalytics.analytics.model.AnalyticsType.PAYU_ANALYTICS);
    }
    // View-binding form of this class; the same fields hold the views.
    public GpayPaymentHandler(androidx.constraintlayout.widget.ConstraintLayout rootView,
            androidx.constraintlayout.widget.ConstraintLayout content,
            androidx.recyclerview.widget.RecyclerView recyclerView,
            android.widget.TextView textView) {
        // An instance built by this constructor cannot run the payment methods, because they cast
        // activityRef to WeakReference and would throw ClassCastException.
        this.activityRef = rootView;
        this.analytics = content;
        this.txnParams = recyclerView;
        this.postData = textView;
    }
    /**
     * Starts the intent with request code 103, but only if an installed app resolves it. With no
     * activity left or no app to resolve it, the error callback gets code 103 instead.
     */
    public final void launchUpiIntent(android.content.Intent intent, java.lang.StringBuilder upiPaymentUrl) {
        // String.valueOf turns a null builder into the text "null" rather than throwing.
        intent.setData(android.net.Uri.parse(java.lang.String.valueOf(upiPaymentUrl)));
        if (this.activityRef != null && ((java.lang.ref.WeakReference) this.activityRef).get() != null) {
            // resolveActivity returns null when no installed app handles the intent, which sends
            // control to the error callback instead of starting an activity that cannot be found.
            if (intent.resolveActivity(((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).getPackageManager()) != null) {
                ((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).startActivityForResult(intent, 103);
            } else if (com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
                com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
            }
        } else if (com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
            com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
        }
    }
    @Override
    public final void onPayuNetworkAsyncTaskResponse(java.lang.String data, java.lang.String tag) {
        // Only a VERIFY reply leads to a payment result; an updateGpayStatus reply is only logged,
        // and any other tag is ignored.
        if (!tag.equals("VERIFY")) {
            if (tag.equals("updateGpayStatus")) {
                com.payu.gpay.utils.PayUSdkUtils.logDebug(data);
            }
        } else {
            // Dismisses the progress dialog that verifyTransaction showed before the request.
            if (this.activityRef != null && ((java.lang.ref.WeakReference) this.activityRef).get() != null && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isFinishing() && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isDestroyed()) {
                com.payu.gpay.utils.GPayUtils.dismissProgressDialog(((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()));
            }
            // A null or empty reply skips decoding and ends in the failure branch below, with null
            // data given to the callback.
            if (!android.text.TextUtils.isEmpty(data)) {
                String decodedData = null;
                try {
                    // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException,
                    // which leaves decodedData null.
                    decodedData = new String(android.util.Base64.decode(data, 0));
                }
                catch(IllegalArgumentException e) {
                    decodedData = null;
                }
                if (decodedData != null) {
                    com.payu.gpay.utils.PayUSdkUtils.logDebug(decodedData);
                }
                // Starts as failure, so undecodable data, invalid JSON, a missing result object or
                // a missing status key all end as failure. Example:
                // {"result":{"status":"success"}} sets status to success.
                String status = "failure";
                try {
                    if (decodedData != null && !decodedData.isEmpty()) {
                        org.json.JSONObject jSONObject = new org.json.JSONObject(decodedData);
                        if (jSONObject.has("result")) {
                            org.json.JSONObject jSONObject1 = jSONObject.getJSONObject("result");
                            // "Status".toLowerCase() is "status", so only the lowercase key inside
                            // result is read.
                            if (jSONObject1.has("Status".toLowerCase())) status = jSONObject1.getString("Status".toLowerCase());
                        }
                    }
                }
                catch(org.json.JSONException e) {
                    // A JSON error is only printed, and status stays failure.
                    e.printStackTrace();
                }
                // Case is ignored, so FAILURE also counts; any other value, such as pending, takes
                // the success branch.
                if (status.equalsIgnoreCase("failure")) {
                    com.payu.gpay.utils.PayUSdkUtils.logDebug("Status Failure PaymentHandler gpaysdk ");
                    // The event carries the key and txnid parsed from txnParams, and it is skipped
                    // when the activity is gone.
                    if (this.activityRef != null && ((java.lang.ref.WeakReference) this.activityRef).get() != null && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isFinishing() && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isDestroyed()) {
                        ((com.payu.payuanalytics.analytics.model.PayUAnalytics) this.analytics).log(com.payu.gpay.utils.GPayUtils.buildEventPayload(((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction", ((java.lang.String) com.payu.gpay.utils.GPayUtils.parseQueryString(((java.lang.String) this.txnParams)).get("key")), ((java.lang.String) com.payu.gpay.utils.GPayUtils.parseQueryString(((java.lang.String) this.txnParams)).get("txnid")), "info"));
                    }
                    if (com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
                        // The decoded text may be null here, when Base64 decoding failed.
                        com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentFailure(decodedData, null);
                    }
                } else {
                    if (this.activityRef != null && ((java.lang.ref.WeakReference) this.activityRef).get() != null && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isFinishing() && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isDestroyed()) {
                        ((com.payu.payuanalytics.analytics.model.PayUAnalytics) this.analytics).log(com.payu.gpay.utils.GPayUtils.buildEventPayload(((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).getApplicationContext(), "trxn_status_gpay_sdk", "success_transaction", ((java.lang.String) com.payu.gpay.utils.GPayUtils.parseQueryString(((java.lang.String) this.txnParams)).get("key")), ((java.lang.String) com.payu.gpay.utils.GPayUtils.parseQueryString(((java.lang.String) this.txnParams)).get("txnid")), "info"));
                    }
                    if (com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
                        com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentSuccess(decodedData, null);
                    }
                }
            } else {
                if (this.activityRef != null && ((java.lang.ref.WeakReference) this.activityRef).get() != null && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isFinishing() && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isDestroyed()) {
                    ((com.payu.payuanalytics.analytics.model.PayUAnalytics) this.analytics).log(com.payu.gpay.utils.GPayUtils.buildEventPayload(((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).getApplicationContext(), "trxn_status_gpay_sdk", "failure_transaction", ((java.lang.String) com.payu.gpay.utils.GPayUtils.parseQueryString(((java.lang.String) this.txnParams)).get("key")), ((java.lang.String) com.payu.gpay.utils.GPayUtils.parseQueryString(((java.lang.String) this.txnParams)).get("txnid")), "info"));
                }
                com.payu.gpay.utils.PayUSdkUtils.logDebug("Status Failure else PaymentHandler gpaysdk ");
                if (com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback() != null) {
                    com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUGPayCallback().onPaymentFailure(null, null);
                }
            }
            // After every VERIFY reply the activity is finished, whichever callback ran, provided
            // it is still alive.
            if (this.activityRef != null && ((java.lang.ref.WeakReference) this.activityRef).get() != null && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isFinishing() && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isDestroyed()) {
                ((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).finish();
            }
        }
    }
    /**
     * Returns at once, with no request and no callback, when the activity is null, finishing or
     * destroyed.
     */
    public final void verifyTransaction(java.lang.String status, java.lang.String reason, android.app.Activity appCompatActivity, com.payu.gpay.k verificationApiReqModel, java.lang.String upiParam) {
        if (appCompatActivity == null || appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) return;
        // Replaces any earlier reference, so the VERIFY reply dismisses the dialog on this
        // activity and finishes it.
        this.activityRef = new java.lang.ref.WeakReference(appCompatActivity);
        // Creates analytics only when the payment constructor did not.
        if (this.analytics == null) this.analytics = (com.payu.payuanalytics.analytics.model.PayUAnalytics) new com.payu.payuanalytics.analytics.factory.AnalyticsFactory(appCompatActivity.getApplicationContext()).getAnalyticsClass(com.payu.payuanalytics.analytics.model.AnalyticsType.PAYU_ANALYTICS);
        if (this.activityRef != null && ((java.lang.ref.WeakReference) this.activityRef).get() != null && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isFinishing() && !((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()).isDestroyed()) {
            // The dialog uses the custom view held by the SDK config, and stays up until the
            // VERIFY reply dismisses it.
            com.payu.gpay.utils.GPayUtils.showProgressDialog(((android.app.Activity) ((java.lang.ref.WeakReference) this.activityRef).get()), com.payu.gpay.utils.GPayConfig.SINGLETON.getPayUCustomDialogView());
        }
        // Maps status, ignoring case, to an action: cancel to cancelTxn, fail to failTxn, anything
        // else to finish. Example: status "Cancel", reason "user" and upiParam "intent" give
        // action=cancelTxn&failureReason=user&gpay_paymentType = intent.
        this.postData = "action=" + (status.equalsIgnoreCase("cancel") ? "cancelTxn" : status.equalsIgnoreCase("fail") ? "failTxn" : "finish") + "&failureReason=" + reason + "&gpay_paymentType = " + upiParam;
        com.payu.socketverification.bean.PayUNetworkAsyncTaskData payUNetworkAsyncTaskData = new com.payu.socketverification.bean.PayUNetworkAsyncTaskData();
        payUNetworkAsyncTaskData.setHttpMethod("POST");
        payUNetworkAsyncTaskData.setPostData(((java.lang.String) this.postData));
        payUNetworkAsyncTaskData.setHttpMethod("POST");
        StringBuilder sb = new StringBuilder();
        sb.append("Class Name: ");
        sb.append(GpayPaymentHandler.class.getCanonicalName());
        sb.append("Verify Url ");
        sb.append(verificationApiReqModel.b);
        com.payu.gpay.utils.PayUSdkUtils.logDebug(sb.toString());
        sb = new StringBuilder();
        sb.append("Class Name: ");
        sb.append(GpayPaymentHandler.class.getCanonicalName());
        sb.append("Verify Postdata ");
        sb.append(((java.lang.String) this.postData));
        com.payu.gpay.utils.PayUSdkUtils.logDebug(sb.toString());
        payUNetworkAsyncTaskData.setUrl(verificationApiReqModel.b);
        // Runs on AsyncTask's shared thread pool. The reply comes back to
        // onPayuNetworkAsyncTaskResponse with tag VERIFY, which is the only tag that reports a
        // payment result.
        new com.payu.socketverification.core.PayUNetworkAsyncTask(((com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface) this), "VERIFY").executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new com.payu.socketverification.bean.PayUNetworkAsyncTaskData[]{payUNetworkAsyncTaskData});
    }
}
