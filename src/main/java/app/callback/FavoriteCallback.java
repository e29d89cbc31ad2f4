/*
 * Receives the favorite flag that ListenerHub.notifyFavorite boxes and forwards.
 */
package app.callback;

public interface FavoriteCallback {
    void onFavoriteChanged(Boolean isFavorite);
}
