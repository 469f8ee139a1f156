/*
 * Wraps a list of exception values; toString labels it "Exception" rather than ExceptionList.
 */
package com.payu.crashlogger.request

data class ExceptionList(
    val values: ArrayList<*>
) {
    override fun toString(): String = "Exception(values=$values)"
}
