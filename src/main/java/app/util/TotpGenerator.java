package app.util;

import com.google.common.io.BaseEncoding;

import java.nio.ByteBuffer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * TOTP 工具类，用于根据编码后的密钥生成动态 6 位数字验证码。
 * <p>
 * TOTP (Time-based One-Time Password) 是基于时间戳和密钥通过 HMAC-SHA1 算法生成的动态验证码，
 * 适用于双因素认证 (2FA)。
 * </p>
 */
public class TotpGenerator {

    /**
     * 生成 TOTP 验证码。
     *
     * @param secret    编码后的密钥
     * @param timestamp 当前时间戳，单位为秒
     * @return 6 位 TOTP 验证码（不足 6 位前面补零）。
     * @throws RuntimeException 异常封装
     */
    public static String generateTotp(String secret, long timestamp) {
        // Any failure, including a secret that cannot be decoded, is rethrown wrapped in a
        // RuntimeException.
        try {
            // 解码密钥
            byte[] secretKeyBytes = BaseEncoding.base32().decode(secret);

            // 时间计数器（每 30 秒一个步长）
            long timeCounter = timestamp / 30L;

            // 转换为 8 字节大端序
            ByteBuffer buffer = ByteBuffer.allocate(8);
            // timestamp is in seconds. For example, 30 and 59 both give counter 1, so the code
            // changes every 30 seconds.
            buffer.putLong(timeCounter);
            byte[] timeBytes = buffer.array();

            // HMAC-SHA1
            Mac mac = Mac.getInstance("HmacSHA1");
            SecretKeySpec keySpec = new SecretKeySpec(secretKeyBytes, "HmacSHA1");
            mac.init(keySpec);
            byte[] hash = mac.doFinal(timeBytes);

            // 动态截取
            int offset = hash[hash.length - 1] & 0x0F;
            // The top bit is masked so the 31-bit value is never negative. The offset is at most
            // 15, so offset + 3 stays within the 20-byte SHA-1 output.
            int binaryCode = ((hash[offset] & 0x7F) << 24)
                    | ((hash[offset + 1] & 0xFF) << 16)
                    | ((hash[offset + 2] & 0xFF) << 8)
                    | (hash[offset + 3] & 0xFF);

            // 生成 6 位数字验证码
            int otp = binaryCode % 1_000_000;
            // Pads to six digits, so an otp of 4521 becomes "004521".
            return String.format("%06d", otp);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
