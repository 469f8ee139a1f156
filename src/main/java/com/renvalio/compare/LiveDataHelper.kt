package com.renvalio.compare

import androidx.lifecycle.MutableLiveData

/**
 * What a request does to its list LiveData when it brings no usable list (an error, a code other
 * than 200, an empty body): it publishes an empty list, which the screens show as their empty or
 * error state. Must run on the main thread.
 */
object LiveDataHelper {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> reset(liveData: MutableLiveData<T>?) {
        liveData?.value = ArrayList<Any?>() as T
    }
}

/** LiveDataHelper.reset as an extension. */
fun <T> MutableLiveData<T>.resetValue() {
    LiveDataHelper.reset(this)
}
