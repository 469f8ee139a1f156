/*
 * Encrypts two request bodies under one fresh AES-256 key and wraps that key with an RSA public
 * key, returning all three as Base64 text in an EncryptedPayload. buildEncryptedPayload drives the
 * flow: it generates the key and calls wrapKeyWithRsa. It then calls encryptAesGcm once per body,
 * each with its own random 12-byte IV, so the shared key never reuses an IV.
 */
package com.payu.paymentparamhelper;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES-256-GCM payload encryption with RSA key wrapping. A freshly-generated AES
 * key encrypts both payloads and is itself encrypted with the given RSA public key.
 */
public final class PayloadEncryptor {
    public static String encryptAesGcm(SecretKey secretKey, String plainData, byte[] iv) {
        try {
            // A null body yields a null field rather than an exception.
            if (plainData == null) {
                return null;
            }
            Cipher instance = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the GCM tag length in bits.
            instance.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
            // doFinal returns the ciphertext with the 16-byte GCM tag appended, so n UTF-8 bytes
            // become n + 16 bytes.
            byte[] doFinal = instance.doFinal(plainData.getBytes(StandardCharsets.UTF_8));
            // Output is the IV followed by the ciphertext
            ByteBuffer allocate = ByteBuffer.allocate(iv.length + doFinal.length);
            allocate.put(iv);
            allocate.put(doFinal);
            // For example, a 12-byte IV plus a 5-byte body plus the 16-byte tag gives 33 bytes,
            // which NO_WRAP encodes as 44 Base64 characters on one line.
            return Base64.encodeToString(allocate.array(), Base64.NO_WRAP);
        } catch (Throwable th) {
            // Checked crypto exceptions escape unwrapped even though the method declares none.
            throw sneakyThrow(th);
        }
    }

    public static EncryptedPayload buildEncryptedPayload(String firstCallPost, String secondCallPost, String stringPublicKeyBase64) throws Exception {
        KeyGenerator instance = KeyGenerator.getInstance("AES");
        instance.init(256);
        SecretKey secretKey = instance.generateKey();
        // The key must be Base64 of an X.509 SubjectPublicKeyInfo encoding. Malformed input fails
        // in decode or generatePublic, and the exception propagates.
        byte[] publicKeyBytes = Base64.decode(stringPublicKeyBase64, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
        String wrappedKey = wrapKeyWithRsa(secretKey, KeyFactory.getInstance("RSA").generatePublic(keySpec));
        byte[] firstIv = new byte[12];
        new SecureRandom().nextBytes(firstIv);
        String encryptedFirst = encryptAesGcm(secretKey, firstCallPost, firstIv);
        byte[] secondIv = new byte[12];
        new SecureRandom().nextBytes(secondIv);
        String encryptedSecond = encryptAesGcm(secretKey, secondCallPost, secondIv);
        EncryptedPayload payload = new EncryptedPayload();
        payload.encryptedSecondCallPost = encryptedSecond;
        payload.encryptedFirstCallPost = encryptedFirst;
        payload.encryptedKey = wrappedKey;
        return payload;
    }

    public static String wrapKeyWithRsa(SecretKey secretKey, PublicKey publicKey) throws Exception {
        byte[] encoded = secretKey.getEncoded();
        // RSA encrypts the UTF-8 bytes of the key's Base64 text, not the raw key. The 32 key bytes
        // become 44 characters, under the 245-byte PKCS#1 limit of a 2048-bit key.
        String encodeToString = Base64.encodeToString(encoded, Base64.NO_WRAP);
        Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        instance.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(instance.doFinal(encodeToString.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /** Rethrows any throwable, including checked exceptions, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
