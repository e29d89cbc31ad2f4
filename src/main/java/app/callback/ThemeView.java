package app.callback;

/**
 * The market slot of ListenerHub (setMarketListener); OtherSettingActivity registers itself there.
 */
public interface ThemeView {
}
