package treemaplib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Squarified tree-map layout: items, largest first, are laid in rows along the shorter side of
 * the space left, a row growing while that keeps its tiles' aspect ratios from getting worse.
 * Items of size 0 or less get empty bounds. The items' order in the array is kept.
 */
public class SquarifiedLayout implements TreeLayout {

    @Override
    public void layout(MapItem[] items, Bounds bounds) {
        if (items == null || items.length == 0) {
            return;
        }
        List<MapItem> sorted = new ArrayList<>();
        double total = 0;
        for (MapItem item : items) {
            if (item.getSize() > 0) {
                sorted.add(item);
                total += item.getSize();
            } else {
                item.setBounds(new Bounds(bounds.x, bounds.y, 0, 0));
            }
        }
        if (sorted.isEmpty()) {
            return;
        }
        Collections.sort(sorted, new Comparator<MapItem>() {
            @Override
            public int compare(MapItem a, MapItem b) {
                return Double.compare(b.getSize(), a.getSize());
            }
        });
        int n = sorted.size();
        double[] area = new double[n];
        double scale = bounds.w * bounds.h / total;
        for (int i = 0; i < n; i++) {
            area[i] = sorted.get(i).getSize() * scale;
        }

        double x = bounds.x, y = bounds.y, w = bounds.w, h = bounds.h;
        int start = 0;
        while (start < n) {
            double side = Math.min(w, h);
            int end = start + 1;
            double rowSum = area[start];
            double worst = worst(area[start], area[start], rowSum, side);
            while (end < n) {
                double next = worst(area[start], area[end], rowSum + area[end], side);
                if (next > worst) {
                    break;
                }
                worst = next;
                rowSum += area[end];
                end++;
            }
            if (w >= h) {
                double colW = h > 0 ? rowSum / h : 0;
                double cy = y;
                for (int i = start; i < end; i++) {
                    double ih = colW > 0 ? area[i] / colW : 0;
                    sorted.get(i).setBounds(new Bounds(x, cy, colW, ih));
                    cy += ih;
                }
                x += colW;
                w -= colW;
            } else {
                double rowH = w > 0 ? rowSum / w : 0;
                double cx = x;
                for (int i = start; i < end; i++) {
                    double iw = rowH > 0 ? area[i] / rowH : 0;
                    sorted.get(i).setBounds(new Bounds(cx, y, iw, rowH));
                    cx += iw;
                }
                y += rowH;
                h -= rowH;
            }
            start = end;
        }
    }

    /** Worst aspect ratio in a row with the given largest and smallest areas and sum. */
    private static double worst(double max, double min, double sum, double side) {
        if (sum <= 0 || side <= 0 || min <= 0) {
            return Double.MAX_VALUE;
        }
        double s2 = side * side;
        double sum2 = sum * sum;
        return Math.max(s2 * max / sum2, sum2 / (s2 * min));
    }
}
