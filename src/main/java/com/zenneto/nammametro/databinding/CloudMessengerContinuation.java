package com.zenneto.nammametro.databinding;

import android.os.Bundle;

public final class CloudMessengerContinuation implements com.google.android.gms.tasks.a {
    public final java.lang.Object client;
    public final java.lang.Object request;
    public CloudMessengerContinuation(java.lang.Object client, java.lang.Object request) {
        super();
        this.client = client;
        this.request = request;
    }
    @Override
    public final java.lang.Object d(com.google.android.gms.tasks.i task) {
        com.google.android.gms.cloudmessaging.c client = (com.google.android.gms.cloudmessaging.c) this.client;
        Bundle request = (Bundle) this.request;
        if (task.m()) {
            Bundle result = (Bundle) task.i();
            // Send the request again when the result carries a messenger.
            if (result != null && result.containsKey("google.messenger")) {
                // Runnable::run makes the continuation run inline on whichever thread completes
                // the task.
                task = client.b(request).n(Runnable::run, com.bumptech.glide.load.resource.transcode.f.c);
            }
        }
        return task;
    }
}
