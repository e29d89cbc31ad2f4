package treemaplib;

import android.graphics.RectF;

/**
 * One tile of the app's tree maps: its area follows amount; value and total (long and short
 * volume, or a change against 0) pick the colour; label is the coin or exchange name.
 */
public class TreeMapItem implements MapItem {
    private final double value;
    private final double total;
    private final double amount;
    private final String label;
    private final RectF bounds = new RectF();
    private int color;

    public TreeMapItem(double value, double total, double amount, String label) {
        this.value = value;
        this.total = total;
        this.amount = amount;
        this.label = label;
    }

    @Override
    public double getSize() {
        return amount;
    }

    @Override
    public void setBounds(Bounds b) {
        bounds.set((float) b.x, (float) b.y, (float) (b.x + b.w), (float) (b.y + b.h));
    }

    public RectF getBounds() {
        return bounds;
    }

    public boolean contains(float x, float y) {
        return bounds.contains(x, y);
    }

    public double getValue() {
        return value;
    }

    public double getTotal() {
        return total;
    }

    public double getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    @Override
    public String toString() {
        return label + " " + bounds;
    }
}
