/*
 * Prints the given exception's stack trace and reports nothing else.
 */
package com.renvalio.compare

class NavTabsErrorLogger(private val e: Exception) {
    fun run() {
        e.printStackTrace()
    }
}
