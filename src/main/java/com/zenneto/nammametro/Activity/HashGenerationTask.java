package com.zenneto.nammametro.Activity;

import android.util.Log;

import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import java.util.HashMap;

/**
 * Background {@link Runnable} that computes a PayU payment hash off the UI
 * thread and posts the resulting key-value pair back to the UI thread for the
 * {@link PayUHashGenerationListener}. The hash is not posted if it is empty.
 */
public final class HashGenerationTask implements Runnable {

  /**
   * The hash inputs come from host.activity, read when run() executes, not when the task is built.
   */
  public final PayUCheckoutListener       host;
  public final String                     key;
  public final String                     transactionId;
  public final PayUHashGenerationListener callback;

  public HashGenerationTask(PayUCheckoutListener host,String key,String transactionId, PayUHashGenerationListener callback) {
    this.host = host;
    this.key=key;
    this.transactionId=transactionId;
    this.callback=callback;
  }

  @Override
  public final void run() {
      try {
        // Compute the hash and post the result back to the UI thread.
        QrPassPurchaseActivity activity = host.activity;
        String hashedValue = AppUtils.fetchHashedValue(
                key,
                activity.hashKey,
                activity.hashSalt,
                transactionId,
                "1",
                activity.hashExtra
        );
        Log.d("hashValue", hashedValue);
        // An empty hash posts nothing, so the listener is not called for this key.
        if (!hashedValue.isEmpty()) {
          HashMap map = new HashMap<>();
          // The result is keyed by the requested key name, so the listener can match it to its
          // request.
          map.put(key, hashedValue);
          Runnable multiTask;
          multiTask = new MultiTaskRunnable2(callback, 0, map);
          host.activity.runOnUiThread(multiTask);
        }
      } catch (Exception e) {
      ErrorLogger.report();
    }
  }
}
