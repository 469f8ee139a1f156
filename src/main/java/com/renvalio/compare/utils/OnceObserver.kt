package com.renvalio.compare.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands the first value the LiveData publishes to the block and then stops observing.
 */
class OnceObserver<T>(private val liveData: LiveData<T>, private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        block(value)
    }
}
