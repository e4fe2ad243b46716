/*
 * Turns a hex-encoded ciphertext into a string: it parses hex pairs to bytes, runs a Cipher in
 * decrypt mode keyed by a fixed string's bytes, and decodes the result.
 */
package app.ads;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecrypter {
    public static byte[] keyBytes;
    public static String key = "";


    public static String decrypt(String cipherText) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Every call resets both static fields before using them, so a value written to them
        // elsewhere beforehand has no effect on decryption.
        key = "MyActivity.class";
        keyBytes = "MyActivity.class".getBytes();

        // Hex string to bytes
        int len = cipherText.length() / 2;
        byte[] b = new byte[len];
        // Each pair of hex characters becomes one byte. For "0aff", len is 2 and b becomes {0x0a,
        // (byte) 0xff}, because byteValue truncates 255 to -1. An odd trailing character is
        // ignored, and a non-hex pair throws NumberFormatException.
        for (int i = 0; i < len; i++) {
            b[i] = Integer.valueOf(cipherText.substring(i * 2, i * 2 + 2), 16).byteValue();
        }

        SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, aesKey);
        byte[] decrypted = cipher.doFinal(b);

        // The decrypted bytes are decoded with the platform default charset.
        return new String(decrypted);
    }
}
