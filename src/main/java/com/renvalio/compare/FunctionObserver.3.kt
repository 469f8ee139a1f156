package com.renvalio.compare

import androidx.lifecycle.Observer

/**
 * Adapts a plain lambda into a LiveData Observer.
 */
class FunctionObserver<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = block(value)

    /**
     * Two wrappers are equal when their lambdas are equal.
     */
    override fun equals(other: Any?): Boolean = other is FunctionObserver<*> && block == other.block

    override fun hashCode(): Int = block.hashCode()
}
