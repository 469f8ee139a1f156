package com.payu.ui.view.fragments;

import com.payu.cardscanner.callbacks.PayUCardListener;

/**
 * Implements PayUCardListener with no members of its own, relying on the interface's default
 * methods.
 */
public final class EmptyCardListener implements PayUCardListener {
}
