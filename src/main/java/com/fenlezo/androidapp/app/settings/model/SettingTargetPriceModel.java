package com.fenlezo.androidapp.app.settings.model;

import java.io.Serializable;

/**
 * Data of the "set target price" answer; callers read only the envelope's code and message.
 */
public class SettingTargetPriceModel implements Serializable {
}
