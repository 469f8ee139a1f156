/*
 * Subclass of PaymentParams that adds no fields or behavior of its own.
 */
package com.payu.india.Model;

import com.payu.paymentparamhelper.PaymentParams;

public final class PaymentParamWrapper extends PaymentParams {
}
