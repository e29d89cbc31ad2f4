/*
 * Binder-facing interface whose single callback receives a zak object and may throw
 * RemoteException.
 */
package signin;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zak;

/**
 * The interface Sign in callbacks.
 */
public interface SignInCallbacks extends IInterface {
    void onAccountResolved(zak zakObject) throws RemoteException;
}
