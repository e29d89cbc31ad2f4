/*
 * Groups four snapshots of the same shape under h1, h4, h12 and h24. Each holds an exchange name
 * and logo, an average price, long and short volumes and rates, a total volume, a number and a
 * rate. The four nested classes repeat identical fields but share no supertype, so code that reads
 * all four must handle each type separately. A field added to one must be added to the other three
 * by hand. Nothing ties totalVolUsd to the long and short volumes.
 */
package com.fenlezo.androidapp.app.home.model;

public class CoinLiqModel {
    /**
     * Each slot is null until its setter is called, so an object with only h1 set returns null
     * from getH4, getH12 and getH24.
     */
    private H1Bean h1;
    private H12Bean h12;
    private H24Bean h24;
    private H4Bean h4;

    /**
     * Returns the stored bean itself, so changes made through it change this object.
     */
    public H1Bean getH1() {
        return h1;
    }

    public H12Bean getH12() {
        return h12;
    }

    public H24Bean getH24() {
        return h24;
    }

    public H4Bean getH4() {
        return h4;
    }

    public void setH1(H1Bean h1) {
        this.h1 = h1;
    }

    public void setH12(H12Bean h12) {
        this.h12 = h12;
    }

    public void setH24(H24Bean h24) {
        this.h24 = h24;
    }

    public void setH4(H4Bean h4) {
        this.h4 = h4;
    }

    /**
     * Holds the h4 snapshot. Its type is distinct from H1Bean, H12Bean and H24Bean, so one cannot
     * be assigned to another even though their fields match.
     */
    public static class H4Bean {
        private double averagePrice;
        private String exchangeLogo;
        private String exchangeName;
        /**
         * longRate and shortRate are stored separately and nothing makes them add up to any total,
         * so a caller must set both.
         */
        private double longRate;
        private double longVolUsd;
        /**
         * number and rate are int while longRate and shortRate are double, so rate holds whole
         * numbers only. A caller with 12.7 must cast, and (int) 12.7 stores 12.
         */
        private int number;
        private int rate;
        private double shortRate;
        private double shortVolUsd;
        /**
         * totalVolUsd is a field of its own. Setting longVolUsd to 300.0 and shortVolUsd to 200.0
         * leaves it at 0.0, not 500.0, until setTotalVolUsd is called.
         */
        private double totalVolUsd;

        /**
         * Getters return fields as stored; no rounding or formatting happens here.
         */
        public double getAveragePrice() {
            return averagePrice;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getLongRate() {
            return longRate;
        }

        public double getLongVolUsd() {
            return longVolUsd;
        }

        public int getNumber() {
            return number;
        }

        public int getRate() {
            return rate;
        }

        public double getShortRate() {
            return shortRate;
        }

        public double getShortVolUsd() {
            return shortVolUsd;
        }

        public double getTotalVolUsd() {
            return totalVolUsd;
        }

        public void setAveragePrice(double averagePrice) {
            this.averagePrice = averagePrice;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setLongRate(double longRate) {
            this.longRate = longRate;
        }

        public void setLongVolUsd(double longVolUsd) {
            this.longVolUsd = longVolUsd;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Takes an int, so values past 2147483647 cannot be passed, and a long argument needs an
         * explicit narrowing cast.
         */
        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setShortRate(double shortRate) {
            this.shortRate = shortRate;
        }

        public void setShortVolUsd(double shortVolUsd) {
            this.shortVolUsd = shortVolUsd;
        }

        public void setTotalVolUsd(double totalVolUsd) {
            this.totalVolUsd = totalVolUsd;
        }
    }

    /**
     * Holds the h24 snapshot with the same ten fields as H4Bean; keep the two in step when
     * changing either.
     */
    public static class H24Bean {
        private double averagePrice;
        /**
         * exchangeLogo and exchangeName are independent strings; setting one does not fill the
         * other.
         */
        private String exchangeLogo;
        private String exchangeName;
        private double longRate;
        private double longVolUsd;
        private int number;
        /**
         * rate is again an int beside the double longRate and shortRate, matching H4Bean.
         */
        private int rate;
        private double shortRate;
        private double shortVolUsd;
        /**
         * Unset doubles read as 0.0 and unset strings as null, so an empty snapshot shows a zero
         * average price and no exchange name.
         */
        private double totalVolUsd;

        public double getAveragePrice() {
            return averagePrice;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getLongRate() {
            return longRate;
        }

        public double getLongVolUsd() {
            return longVolUsd;
        }

        public int getNumber() {
            return number;
        }

        public int getRate() {
            return rate;
        }

        public double getShortRate() {
            return shortRate;
        }

        public double getShortVolUsd() {
            return shortVolUsd;
        }

        public double getTotalVolUsd() {
            return totalVolUsd;
        }

        public void setAveragePrice(double averagePrice) {
            this.averagePrice = averagePrice;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setLongRate(double longRate) {
            this.longRate = longRate;
        }

        public void setLongVolUsd(double longVolUsd) {
            this.longVolUsd = longVolUsd;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setShortRate(double shortRate) {
            this.shortRate = shortRate;
        }

        public void setShortVolUsd(double shortVolUsd) {
            this.shortVolUsd = shortVolUsd;
        }

        public void setTotalVolUsd(double totalVolUsd) {
            this.totalVolUsd = totalVolUsd;
        }
    }

    /**
     * Holds the h1 snapshot, with the same fields and defaults as the other three nested classes.
     */
    public static class H1Bean {
        private double averagePrice;
        private String exchangeLogo;
        private String exchangeName;
        private double longRate;
        private double longVolUsd;
        private int number;
        /**
         * As in the other beans, rate is an int, so fractional values cannot be kept.
         */
        private int rate;
        private double shortRate;
        private double shortVolUsd;
        private double totalVolUsd;

        public double getAveragePrice() {
            return averagePrice;
        }

        /**
         * Returns the logo as stored, which is null when it was never set.
         */
        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getLongRate() {
            return longRate;
        }

        public double getLongVolUsd() {
            return longVolUsd;
        }

        public int getNumber() {
            return number;
        }

        public int getRate() {
            return rate;
        }

        public double getShortRate() {
            return shortRate;
        }

        public double getShortVolUsd() {
            return shortVolUsd;
        }

        public double getTotalVolUsd() {
            return totalVolUsd;
        }

        public void setAveragePrice(double averagePrice) {
            this.averagePrice = averagePrice;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setLongRate(double longRate) {
            this.longRate = longRate;
        }

        public void setLongVolUsd(double longVolUsd) {
            this.longVolUsd = longVolUsd;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setShortRate(double shortRate) {
            this.shortRate = shortRate;
        }

        public void setShortVolUsd(double shortVolUsd) {
            this.shortVolUsd = shortVolUsd;
        }

        public void setTotalVolUsd(double totalVolUsd) {
            this.totalVolUsd = totalVolUsd;
        }
    }

    /**
     * Holds the h12 snapshot, the last of the four copies of this field set.
     */
    public static class H12Bean {
        private double averagePrice;
        private String exchangeLogo;
        private String exchangeName;
        private double longRate;
        private double longVolUsd;
        private int number;
        /**
         * rate is an int here too. Changing its type in one bean but not the others would give the
         * four snapshots different ranges.
         */
        private int rate;
        private double shortRate;
        private double shortVolUsd;
        /**
         * As in the other beans, totalVolUsd is a stored value, not the long plus short volumes.
         */
        private double totalVolUsd;

        public double getAveragePrice() {
            return averagePrice;
        }

        public String getExchangeLogo() {
            return exchangeLogo;
        }

        public String getExchangeName() {
            return exchangeName;
        }

        public double getLongRate() {
            return longRate;
        }

        public double getLongVolUsd() {
            return longVolUsd;
        }

        public int getNumber() {
            return number;
        }

        public int getRate() {
            return rate;
        }

        public double getShortRate() {
            return shortRate;
        }

        public double getShortVolUsd() {
            return shortVolUsd;
        }

        public double getTotalVolUsd() {
            return totalVolUsd;
        }

        public void setAveragePrice(double averagePrice) {
            this.averagePrice = averagePrice;
        }

        public void setExchangeLogo(String exchangeLogo) {
            this.exchangeLogo = exchangeLogo;
        }

        public void setExchangeName(String exchangeName) {
            this.exchangeName = exchangeName;
        }

        public void setLongRate(double longRate) {
            this.longRate = longRate;
        }

        public void setLongVolUsd(double longVolUsd) {
            this.longVolUsd = longVolUsd;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public void setShortRate(double shortRate) {
            this.shortRate = shortRate;
        }

        public void setShortVolUsd(double shortVolUsd) {
            this.shortVolUsd = shortVolUsd;
        }

        /**
         * Accepts any double, including NaN and negatives, without checks.
         */
        public void setTotalVolUsd(double totalVolUsd) {
            this.totalVolUsd = totalVolUsd;
        }
    }
}
