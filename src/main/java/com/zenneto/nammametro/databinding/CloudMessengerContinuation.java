/*
 * Continuation for a Task of Bundle. When the finished task succeeded and its result bundle holds
 * the "google.messenger" key, then() resends the stored request through the stored Rpc client and
 * returns that new task. In every other case it returns the incoming task unchanged. The
 * constructor keeps both arguments as Object and then() casts them, so client must be an Rpc and
 * request a Bundle by the time then() runs.
 */
package com.zenneto.nammametro.databinding;

import android.os.Bundle;

public final class CloudMessengerContinuation implements com.google.android.gms.tasks.Continuation {
    public final java.lang.Object client;
    public final java.lang.Object request;
    // As a view binding (root, title), the title view.
    public final android.widget.TextView title;
    public CloudMessengerContinuation(java.lang.Object client, java.lang.Object request) {
        super();
        this.client = client;
        this.request = request;
        // title is set only when the second argument is a TextView; when that argument is the
        // Bundle that then() expects, title stays null.
        this.title = request instanceof android.widget.TextView ? (android.widget.TextView) request : null;
    }
    @Override
    public final java.lang.Object then(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.cloudmessaging.Rpc client = (com.google.android.gms.cloudmessaging.Rpc) this.client;
        Bundle request = (Bundle) this.request;
        if (task.isSuccessful()) {
            Bundle result = (Bundle) task.getResult();
            // Send the request again when the result carries a messenger.
            if (result != null && result.containsKey("google.messenger")) {
                // onSuccessTask with Tasks::forResult, run inline by Runnable::run, turns the
                // resend's Bundle into a completed task of that Bundle; a failed resend passes its
                // failure on.
                task = client.send(request).onSuccessTask(Runnable::run, com.google.android.gms.tasks.Tasks::forResult);
            }
        }
        return task;
    }
}
