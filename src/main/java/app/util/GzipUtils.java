/*
 * Inflates gzip bytes into a string, in UTF-8 unless another charset name is given, and returns
 * null for null, empty or unreadable input.
 */
package app.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtils {
    public static String decompress(byte[] gzipBytes) {
        return decompress(gzipBytes, "UTF-8");
    }

    public static String decompress(byte[] gzipBytes, String enCode) {
        String decodeContent = null;
        if (gzipBytes != null && gzipBytes.length != 0) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ByteArrayInputStream bi = new ByteArrayInputStream(gzipBytes);
            InputStream go = null;

            try {
                go = new GZIPInputStream(bi);
                byte[] buf = new byte[256];

                // read returns -1 at the end of the stream; each chunk of up to 256 bytes is
                // copied before the next read.
                for(int num = go.read(buf); num >= 0; num = go.read(buf)) {
                    bo.write(buf, 0, num);
                }

                decodeContent = bo.toString(enCode);
                return decodeContent;
            } catch (Exception e) {
                e.printStackTrace();
                // Corrupt gzip data and an unknown charset name both end here as null, the same as
                // empty input.
                return null;
            } finally {
                if (go != null) {
                    try {
                        go.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            return null;
        }
    }
}
