/*
 * Inflates gzip-compressed bytes into a string in a chosen charset; decompress is the UTF-8 form.
 */
package app.common.net;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtils {
  public static String decompress(byte[] byteArray) {
    return decompressToString(byteArray, "UTF-8");
  }

  public static String decompressToString(byte[] byteArray, String encoding) {
    // Null or empty input returns null without opening a stream.
    if (byteArray != null && byteArray.length != 0) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);

      try (GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream)) {
        byte[] buffer = new byte[256];

        // Reads 256-byte chunks until read returns -1, then decodes all the collected bytes at
        // once, so a multi-byte character split across two chunks still decodes whole.
        while (true) {
          int len;
          if ((len = gzipInputStream.read(buffer)) < 0) {
            return byteArrayOutputStream.toString(encoding);
          }

          byteArrayOutputStream.write(buffer, 0, len);
        }
      } catch (Exception e) {
        e.printStackTrace();
        StringBuilder message = new StringBuilder();
        message.append("IOException---");
        message.append(e.toString());
        return null;
      }
    } else {
      return null;
    }
  }
}
