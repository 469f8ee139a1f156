/*
 * Logs a fixed error message through the compare view model.
 */
package com.renvalio.compare

internal class DefaultSiteDataErrorCoroutine(private val viewModel: CompareViewModel) {

    fun run(){
        viewModel.logError("Error :")
    }
}
