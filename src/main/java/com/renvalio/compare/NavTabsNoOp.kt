package com.renvalio.compare

/**
 * Main-thread handler for I/O failures of the tab fetch; easyNavs keeps its value.
 */
class NavTabsNoOp {
    fun run() {
        // nothing to do when the request fails with an I/O error
    }
}
