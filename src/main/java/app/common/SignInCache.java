/*
 * Reads the default Google sign-in account from a private SharedPreferences file through a single
 * shared instance. getSavedAccount first reads the stored default account id. It then builds a
 * "googleSignInAccount:<id>" key with buildKey and parses the JSON stored under that key. Every
 * preference read goes through getString, which holds the instance's lock while reading.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInCache {

    @Nullable
    private static SignInCache instance;
    /**
     * Guards creation of the singleton, so that concurrent first calls create only one instance.
     */
    private static final Lock INSTANCE_LOCK = new ReentrantLock();
    private final SharedPreferences preferences;
    private final Lock cacheLock = new ReentrantLock();

    SignInCache(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    // Joins prefix and id as "prefix:id"
    private static final String buildKey(String prefix, String id) {
        // String.valueOf turns a null id into "null", which matches what append writes. For prefix
        // "googleSignInAccount" and id "42", the capacity is 19 + 1 + 2 = 22.
        int idLength = String.valueOf(id).length();
        StringBuilder builder = new StringBuilder(prefix.length() + 1 + idLength);
        builder.append(prefix).append(":").append(id);
        return builder.toString();
    }

    @NonNull
    public static SignInCache getInstance(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        INSTANCE_LOCK.lock();

        SignInCache cache;
        try {
            if(instance == null) {
                // Only the first caller's context is used to open the preferences; contexts passed
                // in later calls are ignored.
                instance = new SignInCache(context.getApplicationContext());
            }

            cache = instance;
        } finally {
            INSTANCE_LOCK.unlock();
        }

        return cache;
    }

    @Nullable
    public GoogleSignInAccount getSavedAccount() {
        String accountId = this.getString("defaultGoogleSignInAccount");
        GoogleSignInAccount account = null;
        // An empty or missing id returns null without a second preference read.
        if(!TextUtils.isEmpty(accountId)) {
            String accountJson = this.getString(buildKey("googleSignInAccount", accountId));
            if(accountJson != null) {
                try {
                    // Malformed JSON is swallowed, so the method returns null instead of throwing.
                    account = GoogleSignInAccount.zab(accountJson);
                } catch (JSONException e) {}
            }
        }

        return account;
    }

    @Nullable
    protected final String getString(@NonNull String key) {
        this.cacheLock.lock();

        String value;
        try {
            value = this.preferences.getString(key, null);
        } finally {
            this.cacheLock.unlock();
        }

        return value;
    }
}
