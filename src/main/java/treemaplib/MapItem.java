package treemaplib;

/**
 * A node that a TreeLayout sizes by getSize() and places with setBounds().
 */
public interface MapItem {
    double getSize();

    void setBounds(Bounds bounds);
}
