/*
 * Glide cache key that joins the app's package signature key from SignatureCache with the current
 * night-mode bits. Cached resources therefore differ between light and dark configurations. The
 * disk digest takes the wrapped key first, then the night bits as four bytes. equals and hashCode
 * compare both parts.
 */
package signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class ConfigurationKey implements Key {
    private final Key key;
    private final int uiMode;

    private ConfigurationKey(int uiMode, Key signature) {
        this.uiMode = uiMode;
        this.key = signature;
    }

    @NonNull
    public static Key obtain(@NonNull Context context) {
        Key signature = SignatureCache.obtain(context);
        // Only the night-mode bits are kept, so other uiMode bits such as the screen type are
        // dropped.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new ConfigurationKey(uiMode, signature);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        this.key.updateDiskCacheKey(messageDigest);
        // ByteBuffer writes big-endian by default, so the int adds the same four bytes on every
        // device.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.uiMode).array());
    }

    @Override
    public boolean equals(Object other) {
        // Any other Key type, including a bare signature key, is never equal.
        if(!(other instanceof ConfigurationKey)) {
            return false;
        } else {
            ConfigurationKey that = (ConfigurationKey)other;
            return this.uiMode == that.uiMode && this.key.equals(that.key);
        }
    }

    @Override
    public int hashCode() {
        return Util.hashCode(this.key, this.uiMode);
    }
}
