/*
 * Builds a hash code step by step. Each added value multiplies the running total, which starts at
 * 1, by PRIME and then adds the value's hash, so the order of the values changes the result.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HashBuilder {

    static int PRIME = 31;

    private int result = 1;

    @NonNull
    public HashBuilder addObject(@Nullable Object object) {
        result = PRIME * result + ((object == null) ? 0 : object.hashCode());
        return this;
    }

    @NonNull
    public final HashBuilder addBoolean(boolean b) {
        result = PRIME * result + (b ? 1 : 0);
        return this;
    }

    public int getResult() {
        return result;
    }
}
