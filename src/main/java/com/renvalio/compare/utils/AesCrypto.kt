package com.renvalio.compare.utils

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encryption of the module's request bodies (CHEGPostRequest.DATA) and encrypted replies
 * ({requestdate, data}): AES/CBC/PKCS5Padding with a key of SHA-256 over the shared secret, a
 * random IV written in front of the cipher text, all in Base64. The secret is the Java system
 * property "renvalio.aes.key", which the module's server shares, else a default.
 */
object AesCrypto {
    private const val DEFAULT_KEY = "renvalio-module-key"

    private fun key(): SecretKeySpec {
        val secret = System.getProperty("renvalio.aes.key")?.takeIf { it.isNotEmpty() } ?: DEFAULT_KEY
        val digest = MessageDigest.getInstance("SHA-256").digest(secret.toByteArray(Charsets.UTF_8))
        return SecretKeySpec(digest, "AES")
    }

    @JvmStatic
    fun encrypt(plainText: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key(), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /**
     * Decrypts a reply's data. The IV travels with the data, so the reply's request date is not
     * needed for it. No data gives "".
     */
    @JvmStatic
    fun decrypt(data: String?, requestDate: String?): String {
        if (data.isNullOrEmpty()) return ""
        val bytes = Base64.decode(data, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, key(), IvParameterSpec(bytes, 0, 16))
        return String(cipher.doFinal(bytes, 16, bytes.size - 16), Charsets.UTF_8)
    }
}
