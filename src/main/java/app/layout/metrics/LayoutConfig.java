package app.layout.metrics;

import java.util.List;

/**
 * Config getters mix floats, a String label and nested sample lists.
 */
public interface LayoutConfig {
    float getAnchorX();
    float getAnchorY();
    /**
     * Nested list of boxed Double; by type, elements may be null.
     */
    List<List<Double>> getSamples();
    float getScrollX();
    float getScrollY();
    float getBaseline();
    float getTextAlign();
    float getSpacing();
    float getLineSpacing();
    float getLetterSpacing();
    float getGutter();
    float getDivider();
    float getMinHeight();
    float getMaxHeight();
    float getMinWidth();
    float getMaxWidth();
    float getPreferredSize();
    String getLabel();
    float getCellSpacing();
}
