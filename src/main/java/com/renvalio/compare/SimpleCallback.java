/*
 * Declares one void method with no arguments, so any matching lambda can implement it.
 */
package com.renvalio.compare;

public interface SimpleCallback {

        void onComplete();

}
