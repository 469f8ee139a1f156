package com.renvalio.compare

import kotlin.jvm.internal.Lambda

// Accepts a list and ignores it
object NoOpListConsumer : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Throws for null or a non-list argument. Any list is ignored.
     */
    override fun invoke(p1: Any?) {
        p1 as List<*>
    }
}
