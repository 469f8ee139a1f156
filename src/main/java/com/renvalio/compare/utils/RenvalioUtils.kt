package com.renvalio.compare.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the host app calls into the module for outside the module's screens: the exception handler
 * its module requests run under, and the scratch card after a paid purchase (GetScratchCard).
 */
object RenvalioUtils {
    @JvmField
    val exceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    /**
     * Asks the offer API for a scratch card for a purchase; the reply reaches the callback on the
     * main thread, "" when the call failed.
     */
    @JvmStatic
    fun getScratchCard(
        triggerEventType: String,
        amount: Double?,
        extTransactionId: String,
        dateandtime: String,
        virtualId: String,
        sessionId: String?,
        callback: ResultCallback
    ) {
        CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
            ScratchCardDetailsJob(
                triggerEventType, amount, extTransactionId, dateandtime, virtualId, sessionId,
                "", "", callback
            ).fetch()
        }
    }
}
