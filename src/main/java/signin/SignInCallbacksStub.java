/*
 * Handles incoming binder transactions for the sign-in callbacks descriptor. The constructor
 * passes that descriptor string to zab. zaa takes a transaction code with its data and reply
 * parcels, and reads each argument with zac.zaa and the argument type's CREATOR. Only code 8
 * reaches a method of this class, onAccountResolved, which concrete subclasses such as
 * SignInCallbacksImpl implement.
 */
package signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks {

    /**
     * Instantiates a new Sign in callbacks stub.
     */
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean zaa(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes 3, 4, 6, 7 and 9 read their arguments from data in order and then break; code 8 is
        // the only case that calls onAccountResolved.
        switch (code) {
            case 3: {
                ConnectionResult connectionResult = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
                zaa zaaVar = (zaa) zac.zaa(data, zaa.CREATOR);
                break;
            }
            case 4: {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                break;
            }
            case 6: {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                break;
            }
            case 7: {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount =
                        (GoogleSignInAccount) zac.zaa(
                                data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8:
                onAccountResolved((zak) zac.zaa(data, zak.CREATOR));
                break;
            case 9: {
                zag zagVar = (zag) zac.zaa(data, zag.CREATOR);
                break;
            }
            // Unlisted codes return false at once, without writing anything to reply.
            default:
                return false;
        }
        // Every listed code reaches this point and writes the no-exception marker to reply before
        // returning true.
        reply.writeNoException();
        return true;
    }
}
