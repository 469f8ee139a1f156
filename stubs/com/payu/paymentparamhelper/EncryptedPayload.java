/* Stand-in for the payment gateway SDK's encrypted post data (billing SDK, not served): the members its callers use. */
package com.payu.paymentparamhelper;

public class EncryptedPayload {
    /** The AES key, wrapped with the gateway's RSA key, Base64. */
    public String encryptedKey;
    public String encryptedFirstCallPost;
    public String encryptedSecondCallPost;
}
