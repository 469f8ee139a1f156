/*
 * Wraps a plain function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers around one function compare equal.
 */
package com.renvalio.compare

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T) -> Unit) : Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: T) = function(t)
    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        function == other.getFunctionDelegate()
    } else false

    override fun hashCode() = function.hashCode()
}
