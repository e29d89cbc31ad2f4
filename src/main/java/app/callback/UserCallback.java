/*
 * Receives user model updates and settings resets from ListenerHub's user slot.
 */
package app.callback;

import com.fenlezo.androidapp.app.settings.model.UserModel;

public interface UserCallback {
    void onUserUpdated(UserModel userModel);

    void onSettingsReset();
}
