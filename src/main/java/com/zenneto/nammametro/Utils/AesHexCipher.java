/*
 * Encrypts text to uppercase hex, and decrypts such hex back, with AES in CBC mode without
 * padding, under a fixed key and an IV of zero bytes. encrypt adds the "AUM" prefix, encodes the
 * text as UTF-8, pads it with spaces to whole 16-byte blocks and hands it to encryptToHex.
 * decryptHex reverses the hex and the cipher but keeps the prefix and the padding spaces. Each
 * block goes through its own doFinal, which resets the cipher, so blocks do not chain and both
 * sides must split the same way. Failures are logged and return null.
 */
package com.zenneto.nammametro.Utils;

import com.zenneto.nammametro.logs.ErrorLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesHexCipher
{
    private static final String ALGO = "AES";
    private static final char[] HEXES = "0123456789ABCDEF".toCharArray();

    public static String decryptHex(String strToDecrypt)
    {
        byte[] decData;
        ByteArrayOutputStream tmp = new ByteArrayOutputStream();

        try
        {
            // Decode the hex string into bytes
            char[] hexChars = strToDecrypt.toCharArray();
            int hexLen = hexChars.length;
            // Two hex digits make one byte, so an odd count is rejected; for example, 31
            // characters end in the catch and return null.
            if ((hexLen & 1) != 0)
                throw new org.apache.commons.codec.DecoderException("Odd number of characters.");
            byte[] buf2Hex = new byte[hexLen >> 1];
            for (int i = 0, j = 0; j < hexLen; i++) {
                int f = Character.digit(hexChars[j], 16) << 4;
                j++;
                f = f | Character.digit(hexChars[j], 16);
                j++;
                // Character.digit gives -1 for a non-hex character, which makes f negative
                // whichever digit is bad: "1G" gives 16 | -1 = -1.
                if (f < 0)
                    throw new org.apache.commons.codec.DecoderException("Illegal hexadecimal character.");
                buf2Hex[i] = (byte) (f & 0xFF);
            }

            SecretKeySpec skeySpec = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), ALGO);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            byte[] iv = new byte[cipher.getBlockSize()];
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParams);

            final ByteArrayInputStream bais = new ByteArrayInputStream(buf2Hex);
            final int blkSize = cipher.getBlockSize();
            // With NoPadding the hex must decode to a multiple of 16 bytes, that is, a multiple of
            // 32 hex characters.
            if (buf2Hex.length % blkSize != 0)
                throw new javax.crypto.IllegalBlockSizeException("Input is not a whole number of blocks.");

            for (int i = 0; i < buf2Hex.length; i += blkSize) {
                byte[] tmpBytes = new byte[blkSize];
                bais.read(tmpBytes, 0, tmpBytes.length);
                decData = cipher.doFinal(tmpBytes);
                tmp.write(decData, 0, decData.length);
            }
        } catch (Exception e) {
            ErrorLogger.logError();
            return null;
        }
        // Decoded once as a whole: a character encrypt wrote as UTF-8 may span two blocks.
        return new String(tmp.toByteArray(), StandardCharsets.UTF_8);
    }

    public static String encrypt(String plainText)
    {
        // For example, "hello" becomes "AUMhello", which is 8 bytes; it is padded with 8 spaces to
        // one block and returned as 32 hex characters.
        plainText = "AUM" + plainText;
        try {
            SecretKeySpec skc = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), ALGO);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            byte[] iv = new byte[cipher.getBlockSize()];
            IvParameterSpec ivParams = new IvParameterSpec(iv);
            cipher.init(Cipher.ENCRYPT_MODE, skc, ivParams);

            return encryptToHex(cipher, plainText.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            ErrorLogger.logError();
            return null;
        }
    }

    public static String encryptToHex(Cipher cipher, byte[] buff) throws Exception
    {
        byte[] buf = buff;
        StringBuilder encData = new StringBuilder();

        // Pad the input to a whole number of cipher blocks
        int blkSize = cipher.getBlockSize();
        // Pads only when there is a remainder: 8 bytes give 16 - 8 = 8, while 16 bytes give 0.
        int padLen = (buff.length % blkSize) == 0 ? 0 : blkSize - (buff.length % blkSize);

        buf = new byte[buff.length + padLen];
        System.arraycopy(buff, 0, buf, 0, buff.length);
        // Padding with spaces
        if(padLen != 0)
        {
            int off = buff.length;
            int len = padLen;
            // Writes padLen spaces. The do-while is safe to enter only because the check above
            // guarantees padLen is at least 1.
            do  buf[off++] = (byte) 0x20;
            while(--len > 0);
        }

        final ByteArrayInputStream bais = new ByteArrayInputStream(buf);
        for (int i = 0; i < buf.length; i += blkSize) {
            byte[] utf8Bytes = new byte[blkSize];
            bais.read(utf8Bytes, 0, utf8Bytes.length);
            byte[] encdata = cipher.doFinal(utf8Bytes);
            // Encode the encrypted block as hex
            char[] digits = HEXES;
            char[] hexChars = new char[encdata.length << 1];
            for (int k = 0, j = 0; k < encdata.length; k++) {
                // Masking before the shift keeps each index in 0 to 15 despite sign extension; the
                // byte 0xAB yields 'A' then 'B'.
                hexChars[j++] = digits[(0xF0 & encdata[k]) >>> 4];
                hexChars[j++] = digits[0x0F & encdata[k]];
            }
            encData.append(String.valueOf(hexChars));
        }
        return String.valueOf(encData);
    }
}
