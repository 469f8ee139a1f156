/*
 * Declares a single callback that takes no argument and returns nothing.
 */
package com.renvalio.compare;

public interface ActionCallback {
    void run();
}
