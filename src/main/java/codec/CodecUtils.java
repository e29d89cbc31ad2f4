package codec;

import android.util.Base64;

/**
 * Base64 text to bytes (the encrypted response data).
 */
public class CodecUtils {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
