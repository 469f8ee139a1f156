package moduleserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the module server stand-in: the module's body encryption as the server does it (the
 * counterpart of the app's utils/AesCrypto): AES/CBC/PKCS5Padding with a key of SHA-256 over the
 * shared secret, a random IV in front of the cipher text, all in Base64. The secret is the system
 * property renvalio.aes.key, else the same default as the app's.
 */
final class ModuleCrypto {
    static final String DEFAULT_KEY = "renvalio-module-key";

    private final SecretKeySpec key;
    private final SecureRandom random = new SecureRandom();

    ModuleCrypto(String secret) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(digest, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static ModuleCrypto fromSettings() {
        String secret = System.getProperty("renvalio.aes.key");
        return new ModuleCrypto(secret == null || secret.isEmpty() ? DEFAULT_KEY : secret);
    }

    String encrypt(String plainText) {
        try {
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] sealed = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, 16 + sealed.length);
            System.arraycopy(sealed, 0, all, 16, sealed.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of DATA; IllegalArgumentException when it is not ours. */
    String decrypt(String data) {
        try {
            byte[] bytes = Base64.getDecoder().decode(data.trim());
            if (bytes.length < 32) {
                throw new IllegalArgumentException("DATA too short");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(bytes, 0, 16));
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("DATA does not decrypt", e);
        }
    }
}
