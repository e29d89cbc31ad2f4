/*
 * Receives chart range requests from ListenerHub: either start and end times, or a string list
 * with a start time.
 */
package app.callback;

import java.util.List;

public interface ChartRequestCallback {
    void onRangeRequest(String startTime, String endTime, int position);

    void onListRangeRequest(List<String> list, String startTime, int position);
}
