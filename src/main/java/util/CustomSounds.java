package util;

import com.fenlezo.androidapp.base.MyApplication;

/**
 * Whether the custom alert sounds are switched off. They follow the sound switch of the alert
 * settings (MusicSettingActivity), so the custom-sound notification channels exist only while
 * it is on.
 */
public class CustomSounds {

    public static boolean isDisabled() {
        return !MyApplication.getInstance().getPreferences().isSoundEnabled();
    }
}
