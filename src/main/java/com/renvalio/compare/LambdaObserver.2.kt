package com.renvalio.compare

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {

   override fun getFunctionDelegate(): Function<*> {
      return function
   }

   override fun onChanged(value: T?) {
      function.invoke(value)
   }

   /**
    * Adapters wrapping the same function compare equal. hashCode follows the function so
    * hash-based lookups agree.
    */
   override fun equals(other: Any?): Boolean {
      return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
   }

   override fun hashCode(): Int {
      return function.hashCode()
   }
}
