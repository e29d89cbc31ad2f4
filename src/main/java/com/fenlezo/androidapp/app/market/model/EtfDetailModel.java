/*
 * Read-only snapshot of one ETF: a market-status string plus three nested parts. TickerInfoBean
 * holds fund facts as text, SessionBean holds the current session's prices as boxed Doubles, and
 * DetailInfoBean holds the 52-week range. None of these classes has setters, so values come from
 * outside, and any part or field not supplied stays null.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

/**
 * Detail of one ETF: listing data, trading session and market status.
 */
public class EtfDetailModel implements Serializable {
    private String marketStatus;
    private TickerInfoBean tickerInfo;
    private SessionBean session;
    private DetailInfoBean detailInfo;

    public String getMarketStatus() {
        return marketStatus;
    }

    public TickerInfoBean getTickerInfo() {
        return tickerInfo;
    }

    public SessionBean getSession() {
        return session;
    }

    public DetailInfoBean getDetailInfo() {
        return detailInfo;
    }

    /**
     * Fund facts: fee, assets under management, shares outstanding.
     */
    public static class TickerInfoBean implements Serializable {
        /**
         * All fund facts are strings, so they can be shown as given; any numeric use needs parsing
         * first.
         */
        private String fee;
        private String aum;
        private String shareClassSharesOutstanding;
        private String updateTime;

        public String getFee() {
            return fee;
        }

        public String getAum() {
            return aum;
        }

        public String getShareClassSharesOutstanding() {
            return shareClassSharesOutstanding;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }

    /**
     * Prices of the current trading session.
     */
    public static class SessionBean implements Serializable {
        /**
         * Boxed Doubles rather than double, so a missing price stays null; unboxing one into a
         * primitive throws NullPointerException.
         */
        private Double open;
        private Double high;
        private Double low;
        private Double close;
        private Double price;
        private Double change;
        private Double changePercent;

        public Double getOpen() {
            return open;
        }

        public Double getHigh() {
            return high;
        }

        public Double getLow() {
            return low;
        }

        public Double getClose() {
            return close;
        }

        public Double getPrice() {
            return price;
        }

        public Double getChange() {
            return change;
        }

        public Double getChangePercent() {
            return changePercent;
        }
    }

    /**
     * 52-week range.
     */
    public static class DetailInfoBean implements Serializable {
        /**
         * Boxed like the session prices, so either end of the range can be null.
         */
        private Double week52h;
        private Double week52l;

        public Double getWeek52h() {
            return week52h;
        }

        public Double getWeek52l() {
            return week52l;
        }
    }
}
