package com.payu.otpassist.apis;

/**
 * Runnable that resets the hash retry state on {@link TxnStatusHashHelper} and
 * regenerates the transaction-status hash from the cached payload.
 */
public final class ResetHashTask implements Runnable {
    /**
     * Resets the retry counter and hash cache on {@link TxnStatusHashHelper} and
     * triggers a fresh hash generation pass with the currently-cached payload.
     */
    @Override
    public final void run() {
        TxnStatusHashHelper txnStatusHashHelper = TxnStatusHashHelper.INSTANCE;
        // The counter and cached hash are cleared before regeneration, so the poll loop treats the
        // hash as absent until generation stores a new one.
        TxnStatusHashHelper.retryCount = 0;
        TxnStatusHashHelper.generatedHash = null;
        txnStatusHashHelper.generateHash(TxnStatusHashHelper.txnStatusPayload);
    }
}
