package signin;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderStub;
import binder.ParcelUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {

    /**
     * Instantiates a new Sign in callbacks stub.
     */
    public SignInCallbacksStub() {
        // The descriptor names the remote interface this stub answers for. It must match the
        // sender's exactly.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // A Parcel is read in sequence, so within each case the parcelables must be read in the
        // sender's order. Only code 8 reaches a callback.
        switch (code) {
            case 3: {
                // Read before zaa; swapping the two reads would misparse both.
                ConnectionResult connectionResult = ParcelUtils.createParcelable(data, ConnectionResult.CREATOR);
                zaa zaaVar = ParcelUtils.createParcelable(data, zaa.CREATOR);
                break;
            }
            case 4: {
                Status status = ParcelUtils.createParcelable(data, Status.CREATOR);
                break;
            }
            case 6: {
                Status status = ParcelUtils.createParcelable(data, Status.CREATOR);
                break;
            }
            case 7: {
                // Status comes before the account in the parcel.
                Status status = ParcelUtils.createParcelable(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount =
                        ParcelUtils.createParcelable(
                                data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8:
                onAccountResolved(ParcelUtils.createParcelable(data, zak.CREATOR));
                break;
            case 9: {
                zag zagVar = ParcelUtils.createParcelable(data, zag.CREATOR);
                break;
            }
            // Unknown codes return false and write nothing to reply.
            default:
                return false;
        }
        // Every handled code writes the no-exception marker before returning true.
        reply.writeNoException();
        return true;
    }
}
