/*
 * Handles uncaught exceptions from the coroutines it is installed in by printing their stack
 * trace, and does nothing else.
 */
package com.renvalio.compare

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ProductExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {


        exception.printStackTrace()

    }
}
