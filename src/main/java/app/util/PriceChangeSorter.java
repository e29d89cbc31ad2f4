/*
 * Sorts a list of price-change models in place by one of nine numeric fields chosen by index and
 * returns the same list.
 */
package app.util;

import com.fenlezo.androidapp.app.home.model.PriceChangeModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PriceChangeSorter {

    public static List<PriceChangeModel> sortPriceChanges(List<PriceChangeModel> priceChangeList, int sort, boolean ascending) {

        Comparator<PriceChangeModel> comparator;
        // Indexes 0 to 6 pick the change percents from 5 minutes to 24 hours, 7 the price and 8
        // the USD volume.
        switch (sort) {

            case 0:
                comparator = Comparator.comparingDouble(PriceChangeModel::getM5PriceChangePercent);
                break;
            case 1:
                comparator = Comparator.comparingDouble(PriceChangeModel::getM15PriceChangePercent);
                break;
            case 2:
                comparator = Comparator.comparingDouble(PriceChangeModel::getM30PriceChangePercent);
                break;
            case 3:
                comparator = Comparator.comparingDouble(PriceChangeModel::getH1PriceChangePercent);
                break;
            case 4:
                comparator = Comparator.comparingDouble(PriceChangeModel::getH4PriceChangePercent);
                break;
            case 5:
                comparator = Comparator.comparingDouble(PriceChangeModel::getH12PriceChangePercent);
                break;
            case 6:
                comparator = Comparator.comparingDouble(PriceChangeModel::getH24PriceChangePercent);
                break;
            case 7:
                comparator = Comparator.comparingDouble(PriceChangeModel::getPrice);
                break;
            case 8:
                comparator = Comparator.comparingDouble(PriceChangeModel::getVolUsd);
                break;
            default:
                comparator = null;
                break;
        }

        // ascending true keeps natural order and false reverses it, so volumes 10, 30, 20 come out
        // as 30, 20, 10. Collections.sort is stable, so equal values keep their input order, and
        // the list must be modifiable.
        Collections.sort(priceChangeList, ascending ? comparator : comparator.reversed());
        return priceChangeList;
    }

}
