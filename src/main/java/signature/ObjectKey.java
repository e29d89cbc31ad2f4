package signature;

import androidx.annotation.NonNull;

import g0.j_2;

import java.security.MessageDigest;

import m.e_2;

/**
 * Equality and hashing delegate to the wrapped object. The digest uses its toString, so equal
 * objects should produce equal strings.
 */
public final class ObjectKey implements e_2 {
    private final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = j_2.d(object);
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(e_2.a));
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey)o;
            return this.object.equals(other.object);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
