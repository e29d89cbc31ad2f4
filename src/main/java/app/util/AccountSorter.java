/*
 * Sorts a list of account models in place by one of ten numeric fields chosen by an index, either
 * ascending or descending, and returns that same list. The direction string is checked before the
 * field index, so "DEFAULT" returns the list untouched even when the index is unsupported.
 */
package app.util;

import com.fenlezo.androidapp.app.home.model.AccountModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AccountSorter {

    public static List<AccountModel> sortAccounts(List<AccountModel> list, int sort, String sortType) {

        // A null or empty list yields null rather than an empty list, so callers must null-check
        // the result.
        if (list == null || list.isEmpty()) {
            return null;
        }

        // sortType must not be null because equals is called on it; any value other than "DEFAULT"
        // or "DESCENDING" sorts ascending.
        if (sortType.equals("DEFAULT")) {
            return list;
        }

        Comparator<AccountModel> comparator;
        // Index 0 is price, 1 the price change percent, 2 value, and 3 to 9 the change percents
        // from 5 minutes up to 24 hours.
        switch (sort) {

            case 0:
                comparator = Comparator.comparingDouble(AccountModel::getPrice);
                break;

            case 1:
                comparator = Comparator.comparingDouble(AccountModel::getPriceChangePercent);
                break;

            case 2:
                comparator = Comparator.comparingDouble(AccountModel::getValue);
                break;

            case 3:
                comparator = Comparator.comparingDouble(AccountModel::getChangePercent5m);
                break;

            case 4:
                comparator = Comparator.comparingDouble(AccountModel::getChangePercent15m);
                break;

            case 5:
                comparator = Comparator.comparingDouble(AccountModel::getChangePercent30m);
                break;

            case 6:
                comparator = Comparator.comparingDouble(AccountModel::getChangePercent1h);
                break;

            case 7:
                comparator = Comparator.comparingDouble(AccountModel::getChangePercent4h);
                break;

            case 8:
                comparator = Comparator.comparingDouble(AccountModel::getChangePercent12h);
                break;

            case 9:
                comparator = Comparator.comparingDouble(AccountModel::getChangePercent24h);
                break;

            default:
                throw new IllegalArgumentException("Unsupported Sort Field: " + sort);
        }

        // Collections.sort is stable and mutates the caller's list; reversed() flips the order, so
        // DESCENDING turns prices 3, 1, 2 into 3, 2, 1.
        Collections.sort(list, sortType.equals("DESCENDING") ? comparator.reversed() : comparator);
        return list;
    }
}
