package io.fabric.sdk.android.services.settings;

/** Stand-in for the Fabric SDK's SettingsData (the settings fetched from Fabric's service); holds nothing. */
public class SettingsData {
}
