package treemaplib;

/**
 * Places every item inside the given bounds, area in proportion to its size.
 */
public interface TreeLayout {
    void layout(MapItem[] items, Bounds bounds);
}
