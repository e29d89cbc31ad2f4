package app.callback;

/**
 * Registered through ListenerHub.setDataListener by the funding-rate pages; the hub keeps it but no
 * notification is defined for it.
 */
public interface ChartDataListener {
}
