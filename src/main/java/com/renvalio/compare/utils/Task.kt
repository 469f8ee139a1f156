package com.renvalio.compare.utils

/**
 * Implemented by the host activity that opens the module (RenvalioApplication.currentActivity):
 * told when the module starts and on every user interaction inside it, so the host can keep its
 * own session timer.
 */
interface Task {
    /** The module has been launched. */
    fun demoMethod()

    /** The user interacted with a module screen. */
    fun run()
}
