/*
 * Writes one fixed error line, with an empty tag, to Logcat.
 */
package com.renvalio.compare

import android.util.Log

class IoExceptionLogger {
    fun log() {
        Log.e("", "IO Exception")
    }
}
