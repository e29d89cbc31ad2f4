/*
 * Receives six kinds of panel update from ListenerHub through one slot: selection and panel
 * indices, a long/short list, and enabled, loading and expanded flags.
 */
package app.callback;

import com.fenlezo.androidapp.app.settings.model.PopLongsShortModel;

import java.util.List;

public interface PanelCallback {
    void onSelectionIndex(int index);

    void onPanelIndex(int index);

    void onPopLongShortList(List<PopLongsShortModel> items);

    void onEnabledChanged(boolean enabled);

    void onLoadingState(boolean isLoading);

    void onExpandedChanged(boolean expanded);
}
