package app.util;

import java.util.Comparator;

/**
 * Orders the period keys of a history map (years, months...) ascending: numerically when both
 * keys are numbers, else as text.
 */
public class KeyComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        try {
            return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }
}
