/*
 * Holds only the success flag, which is false both on failure and when the field is absent.
 */
package com.fenlezo.androidapp.app.settings.model;

import java.io.Serializable;

/**
 * Answer of the push-token registration.
 */
public class RegisterGoogleTokenModel implements Serializable {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }
}
