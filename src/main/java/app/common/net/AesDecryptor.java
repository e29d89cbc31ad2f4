/*
 * Decrypts a string with AES in ECB mode with PKCS5 padding, then gunzips the plaintext bytes into
 * a UTF-8 string through GzipUtils.decompress. One Cipher is created in the static initializer and
 * every call reuses it.
 */
package app.common.net;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import codec.CodecUtils;

public class AesDecryptor {

  private static Cipher cipher;
  public static final Object lock;

  public static String decrypt(String encrypted, SecretKey secretKey) throws InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
    byte[] decoded;
    // A Cipher keeps state between init and doFinal, so both steps run together under lock and
    // another thread cannot re-init the shared cipher between them. Decompression runs after the
    // lock is released.
    synchronized (lock) {
      cipher.init(Cipher.DECRYPT_MODE, secretKey);
      byte[] encryptedBytes = CodecUtils.decode(encrypted);
      decoded = cipher.doFinal(encryptedBytes);
    }
    return GzipUtils.decompress(decoded);
  }

  static {
    try {
      cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
      e.printStackTrace();
    }
    lock = new Object();
  }
}
