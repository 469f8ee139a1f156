package com.renvalio.compare

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val action: ActionLambda) :
    Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = action
    /**
     * Equality follows the wrapped action, so two wrappers of the same lambda count as one
     * observer, for example when removing it.
     */
    override fun equals(other: Any?) =
        other is Observer<*> &&
                other is FunctionAdapter &&
                action == other.functionDelegate
    override fun hashCode() = action.hashCode()

    override fun onChanged(t: Any?) {
        action.invoke(t)
    }
}
