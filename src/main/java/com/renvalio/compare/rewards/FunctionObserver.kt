/*
 * Wraps a plain function as a LiveData Observer: each value is passed to it, and equality and hash
 * come from the wrapped function.
 */
package com.renvalio.compare.rewards

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other as? FunctionObserver)?.let { this.function == it.function } ?: false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
