package com.renvalio.compare

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: kotlin.jvm.functions.Function1<T, kotlin.Unit>) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function
    override fun onChanged(t: T) = function(t)
    /**
     * Equality rests on the wrapped function, so a new wrapper around the same function matches an
     * observer added earlier, for example when removing it.
     */
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        function == other.functionDelegate
    } else false

    /**
     * Matches equals, which compares only the wrapped function.
     */
    override fun hashCode() = function.hashCode()
}
