/*
 * Builds an anonymous HeatmapData from a liquidation heat-map model. Cells and price samples are
 * copied into fresh nested lists and the y values into a new list. One pass over the cells finds
 * the largest value and the grid width, which the returned object then captures.
 */
package converter;

import com.fenlezo.androidapp.app.kline.map.core.HeatmapData;
import com.fenlezo.androidapp.app.kline.model.LiqHeatMapModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The liquidation heat-map response as the heat-map renderer reads it: one cell [x, y, value] per
 * liquidation entry, x over the price candles (time) and y over the price levels.
 */
public class LiqHeatMapConverter {

    public static HeatmapData convert(LiqHeatMapModel model) {
        final ArrayList<ArrayList<Number>> cells = copy(model.getLiq());
        final ArrayList<ArrayList<Number>> samples = copy(model.getPrices());
        final ArrayList<Double> yValues = model.getY() == null ? new ArrayList<Double>() : new ArrayList<>(model.getY());
        // The maximum starts at 0, so with no cells, or only negative values, it stays 0.
        double maxValue = 0;
        // The width starts at the sample count so every price candle is covered even with no
        // cells. A cell further right widens it: 30 samples and a cell at x = 34 give 35.
        int columns = samples.size();
        for (ArrayList<Number> cell : cells) {
            // Each cell is read as [x, y, value]. A cell with fewer than three entries throws
            // IndexOutOfBoundsException.
            maxValue = Math.max(maxValue, cell.get(2).doubleValue());
            columns = Math.max(columns, cell.get(0).intValue() + 1);
        }
        final double max = maxValue;
        final int rowCount = columns;
        // This is never 0, even when the model has no y values.
        final int columnCount = Math.max(yValues.size(), 1);
        return new HeatmapData() {
            public ArrayList<ArrayList<Number>> getCells() {
                return cells;
            }

            public int getColumnCount() {
                return columnCount;
            }

            public double getMaxValue() {
                return max;
            }

            public int getRowCount() {
                return rowCount;
            }

            public ArrayList<ArrayList<Number>> getSamples() {
                return samples;
            }

            public ArrayList<Double> getYValues() {
                return yValues;
            }
        };
    }

    /**
     * A null list gives an empty one. Each row is copied one level deep, so the result holds no
     * list objects of the model.
     */
    private static ArrayList<ArrayList<Number>> copy(List<List<Number>> rows) {
        ArrayList<ArrayList<Number>> out = new ArrayList<>();
        if (rows != null) {
            for (List<Number> row : rows) {
                out.add(new ArrayList<>(row));
            }
        }
        return out;
    }
}
