package com.renvalio.compare

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function callback to a LiveData observer.
 */
class FunctionObserver(private val function: ResultCallback) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal when wrapping the same callback, so two wrappers count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    /**
     * Matches equals, which compares only the delegate.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }


    override fun onChanged(objects: Any?) {
        function.invoke(objects)
    }
}
