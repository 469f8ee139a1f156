/*
 * LiveData that hands each set value to an observer at most once: setValue raises a pending flag,
 * and the wrapping observer forwards a change only if it can clear that flag.
 */
package com.renvalio.compare.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

//SingleLiveEvent

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> {
            // With several observers, only the first to run clears the flag and receives the
            // value.
            if (pending.compareAndSet(true, false)) observer.onChanged(it)
        })
    }
    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}
