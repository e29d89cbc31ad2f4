/*
 * Supplies one Glide signature key per package name, built from the installed app's versionCode.
 * Keys are kept in a concurrent map for the life of the process. If the package info can't be
 * read, a random UUID string is used instead, and it stays fixed once stored.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public final class SignatureCache {
    private static final ConcurrentMap<String, Key> packageSignatures = new ConcurrentHashMap<>();

    @Nullable
    private static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder builder = new StringBuilder();
            builder.append("Cannot resolve info for");
            builder.append(context.getPackageName());
            return null;
        }
    }

    @NonNull
    private static String versionOf(@Nullable PackageInfo packageInfo) {
        // For example, versionCode 42 gives the key text "42". The UUID fallback is unlikely ever
        // to match an earlier run's disk entries.
        return packageInfo != null?String.valueOf(packageInfo.versionCode):UUID.randomUUID().toString();
    }

    @NonNull
    public static Key obtain(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = packageSignatures.get(packageName);
        if(result == null) {
            result = createKey(context);
            // putIfAbsent settles races: if two threads build keys at once, both return whichever
            // key was stored first.
            Key old = packageSignatures.putIfAbsent(packageName, result);
            if(old != null) {
                result = old;
            }
        }

        return result;
    }

    @NonNull
    private static Key createKey(@NonNull Context context) {
        PackageInfo info = getPackageInfo(context);
        String version = versionOf(info);
        return new ObjectKey(version);
    }
}
