/*
 * Resumes CompareViewModel.defaultSiteData. On each resumption it stores the result, sets the
 * label's top bit and calls defaultSiteData again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renvalio.compare

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the suspended state of CompareViewModel.defaultSiteData between resumptions.
internal class DefaultSiteDataContinuation(val viewModel: CompareViewModel, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var siteDataRepository: CompareViewModel? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label = this.label or Int.MIN_VALUE
        // Passes null and false, not the arguments of the first call.
        return viewModel.defaultSiteData(null, false, this)
    }
}
