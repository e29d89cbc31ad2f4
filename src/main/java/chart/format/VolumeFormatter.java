package chart.format;

import chart.base.ValueFormatter;

/**
 * Volumes in the short form of app.util.VolumeFormatter (K, ten thousands, hundred millions).
 */
public class VolumeFormatter implements ValueFormatter {
    @Override
    public String format(float value) {
        return app.util.VolumeFormatter.formatVolume(value);
    }
}
