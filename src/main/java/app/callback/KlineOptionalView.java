package app.callback;

/**
 * Registered through ListenerHub.setSettingsListener by the favourites page of the pair search; the
 * hub keeps it but no notification is defined for it.
 */
public interface KlineOptionalView {
}
