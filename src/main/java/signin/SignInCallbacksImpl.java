package signin;

import com.google.android.gms.signin.internal.zak;

/**
 * The empty override means transaction code 8 is acknowledged with no action.
 */
public class SignInCallbacksImpl extends SignInCallbacksStub {

    // Ignores the resolved account by default.
    @Override
    public void onAccountResolved(zak zakObject) {
    }
}
