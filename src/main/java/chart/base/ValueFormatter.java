package chart.base;

/**
 * Turns a chart value into the text shown on the axis and in the legends.
 */
public interface ValueFormatter {
    String format(float value);
}
