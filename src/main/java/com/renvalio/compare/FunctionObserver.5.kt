package com.renvalio.compare

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * This adapts a Kotlin lambda to a LiveData Observer.
 */
class FunctionObserver<in T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override val functionDelegate = function
    /**
     * Equality uses the wrapped function, so a new wrapper around the same lambda matches an
     * existing one, for example in removeObserver.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate

    override fun hashCode() = function.hashCode()
}
