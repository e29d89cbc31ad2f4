/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS7 padding, carrying ciphertext as
 * Base64 without line breaks. encrypt and decrypt derive the key from a fixed passphrase through
 * SHA-256 and pass the shared iv array, so text from encrypt comes back through decrypt;
 * encryptBytes and decryptBytes take the key and IV from the caller.
 */
package app.settings;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    /**
     * One 16-byte array, the AES block size CBC needs, used by both directions so they match.
     */
    private final static byte[] iv = new byte[16];
    public static boolean enabled = false;

    /**
     * Decrypt Base64 text
     *
     * @throws GeneralSecurityException
     */
    public static String decrypt(String text) throws GeneralSecurityException {
        try {
            final SecretKeySpec key = createKey("YOUR_AES_PASSPHRASE");
            byte[] encryptedBytes = Base64.decode(text, Base64.NO_WRAP);
            // Corrupt ciphertext fails in doFinal with a GeneralSecurityException, and the
            // UnsupportedEncodingException is wrapped into the same type, so callers catch one
            // type.
            byte[] decrypted = decryptBytes(key, iv, encryptedBytes);
            String result = new String(decrypted, "UTF-8");
            return result;
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static byte[] decryptBytes(SecretKeySpec kspec, byte[] iv, byte[] encrypted)
            throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, kspec, new IvParameterSpec(iv));
        return cipher.doFinal(encrypted);
    }

    public static String encrypt(String text) throws GeneralSecurityException {
        try {
            final SecretKeySpec key = createKey("YOUR_AES_PASSPHRASE");
            byte[] bytes = encryptBytes(key, iv, text.getBytes("UTF-8"));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static byte[] encryptBytes(SecretKeySpec kspec, byte[] iv, byte[] raw)
            throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, kspec, new IvParameterSpec(iv));
        return cipher.doFinal(raw);
    }

    private static SecretKeySpec createKey(String key)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = key.getBytes("UTF-8");
        digest.update(bytes, 0, bytes.length);
        // SHA-256 yields 32 bytes, so the key is AES-256 and the same passphrase always gives the
        // same key.
        byte[] key32 = digest.digest();
        return new SecretKeySpec(key32, "AES");
    }
}
