/*
 * Prints the exception's stack trace, then passes a generic message to logError.
 */
package com.renvalio.compare

fun CompareViewModel.searchDefaultSiteErrorReporter(e: Exception) {
    e.printStackTrace()
    logError("Error :")
}
