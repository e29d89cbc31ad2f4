/*
 * Holds a snapshot of margin and position state as nested plain beans: top-level margin used,
 * withdrawable amount and a time value, two margin summaries, and a list of asset positions, each
 * wrapping one position with its cumulative funding and leverage details. Data is reached downward
 * through getters: a position's entry price comes from getAssetPositions, then an element's
 * getPosition, then getEntryPx, and any link on that path is null if it was never set. Many
 * amounts are kept as Strings while others are doubles, so callers must parse the String ones
 * before doing arithmetic.
 */
package com.fenlezo.androidapp.app.market.model;

import api.ApiResult;

import java.util.List;

/**
 * Getters hand back the stored objects and list themselves, not copies, so changes made through a
 * returned bean or list show up in this model.
 */
public class ClearinghouseStateModel extends ApiResult {

    /**
     * Kept as a String like withdrawable below, so any comparison or sum needs parsing first and
     * must cope with null or non-numeric text.
     */
    private String crossMaintenanceMarginUsed;
    private CrossMarginSummaryBean crossMarginSummary;
    private MarginSummaryBean marginSummary;
    /**
     * A plain long whose unit this class does not fix; it reads 0 when never set.
     */
    private long time;
    private String withdrawable;
    /**
     * Null until set; a null list and an empty one are different states, and readers that iterate
     * it must handle both.
     */
    private List<AssetPositionsBean> assetPositions;

    public String getCrossMaintenanceMarginUsed() {
        return crossMaintenanceMarginUsed;
    }

    public CrossMarginSummaryBean getCrossMarginSummary() {
        return crossMarginSummary;
    }

    public MarginSummaryBean getMarginSummary() {
        return marginSummary;
    }

    public long getTime() {
        return time;
    }

    public String getWithdrawable() {
        return withdrawable;
    }

    /**
     * Returns the live list, so adding or removing elements through it changes this model
     * directly.
     */
    public List<AssetPositionsBean> getAssetPositions() {
        return assetPositions;
    }

    public void setCrossMaintenanceMarginUsed(String crossMaintenanceMarginUsed) {
        this.crossMaintenanceMarginUsed = crossMaintenanceMarginUsed;
    }

    public void setCrossMarginSummary(CrossMarginSummaryBean crossMarginSummary) {
        this.crossMarginSummary = crossMarginSummary;
    }

    public void setMarginSummary(MarginSummaryBean marginSummary) {
        this.marginSummary = marginSummary;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setWithdrawable(String withdrawable) {
        this.withdrawable = withdrawable;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are
     * visible through getAssetPositions.
     */
    public void setAssetPositions(List<AssetPositionsBean> assetPositions) {
        this.assetPositions = assetPositions;
    }

    /**
     * All four summary fields are Strings here, so totals must be parsed before any arithmetic.
     */
    public static class CrossMarginSummaryBean {

        private String accountValue;
        private String totalMarginUsed;
        private String totalNtlPos;
        private String totalRawUsd;

        public String getAccountValue() {
            return accountValue;
        }

        public String getTotalMarginUsed() {
            return totalMarginUsed;
        }

        public String getTotalNtlPos() {
            return totalNtlPos;
        }

        public String getTotalRawUsd() {
            return totalRawUsd;
        }

        public void setAccountValue(String accountValue) {
            this.accountValue = accountValue;
        }

        public void setTotalMarginUsed(String totalMarginUsed) {
            this.totalMarginUsed = totalMarginUsed;
        }

        public void setTotalNtlPos(String totalNtlPos) {
            this.totalNtlPos = totalNtlPos;
        }

        public void setTotalRawUsd(String totalRawUsd) {
            this.totalRawUsd = totalRawUsd;
        }
    }

    /**
     * Uses the same field names as CrossMarginSummaryBean, but totalNtlPos is a double here and a
     * String there, so one routine cannot read both summaries without handling each type.
     */
    public static class MarginSummaryBean {

        private String accountValue;
        private String totalMarginUsed;
        /**
         * As a double it reads 0.0 when absent, unlike the String fields beside it, which read
         * null.
         */
        private double totalNtlPos;
        private String totalRawUsd;

        public String getAccountValue() {
            return accountValue;
        }

        public String getTotalMarginUsed() {
            return totalMarginUsed;
        }

        public double getTotalNtlPos() {
            return totalNtlPos;
        }

        public String getTotalRawUsd() {
            return totalRawUsd;
        }

        public void setAccountValue(String accountValue) {
            this.accountValue = accountValue;
        }

        public void setTotalMarginUsed(String totalMarginUsed) {
            this.totalMarginUsed = totalMarginUsed;
        }

        public void setTotalNtlPos(double totalNtlPos) {
            this.totalNtlPos = totalNtlPos;
        }

        public void setTotalRawUsd(String totalRawUsd) {
            this.totalRawUsd = totalRawUsd;
        }
    }

    /**
     * Pairs a String type label with one PositionBean; both are null until set, so readers must
     * check position before reaching into it.
     */
    public static class AssetPositionsBean {

        private PositionBean position;
        private String type;

        public PositionBean getPosition() {
            return position;
        }

        public String getType() {
            return type;
        }

        public void setPosition(PositionBean position) {
            this.position = position;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Mixes Strings for margin used and return on equity with doubles for prices, size and
         * values, and holds two nested beans that may each be null.
         */
        public static class PositionBean {

            private String coin;
            private CumFundingBean cumFunding;
            /**
             * Double fields here read 0.0 when absent, which a reader cannot tell apart from a
             * real zero entry or liquidation price.
             */
            private double entryPx;
            private LeverageBean leverage;
            private double liquidationPx;
            private String marginUsed;
            /**
             * An int that defaults to 0, while the LeverageBean value is a String, so comparing
             * the two needs parsing first.
             */
            private int maxLeverage;
            private double positionValue;
            private String returnOnEquity;
            private double szi;
            private double unrealizedPnl;

            public String getCoin() {
                return coin;
            }

            public CumFundingBean getCumFunding() {
                return cumFunding;
            }

            public double getEntryPx() {
                return entryPx;
            }

            public LeverageBean getLeverage() {
                return leverage;
            }

            public double getLiquidationPx() {
                return liquidationPx;
            }

            public String getMarginUsed() {
                return marginUsed;
            }

            public int getMaxLeverage() {
                return maxLeverage;
            }

            public double getPositionValue() {
                return positionValue;
            }

            public String getReturnOnEquity() {
                return returnOnEquity;
            }

            public double getSzi() {
                return szi;
            }

            public double getUnrealizedPnl() {
                return unrealizedPnl;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public void setCumFunding(CumFundingBean cumFunding) {
                this.cumFunding = cumFunding;
            }

            public void setEntryPx(double entryPx) {
                this.entryPx = entryPx;
            }

            public void setLeverage(LeverageBean leverage) {
                this.leverage = leverage;
            }

            public void setLiquidationPx(double liquidationPx) {
                this.liquidationPx = liquidationPx;
            }

            public void setMarginUsed(String marginUsed) {
                this.marginUsed = marginUsed;
            }

            public void setMaxLeverage(int maxLeverage) {
                this.maxLeverage = maxLeverage;
            }

            public void setPositionValue(double positionValue) {
                this.positionValue = positionValue;
            }

            public void setReturnOnEquity(String returnOnEquity) {
                this.returnOnEquity = returnOnEquity;
            }

            public void setSzi(double szi) {
                this.szi = szi;
            }

            public void setUnrealizedPnl(double unrealizedPnl) {
                this.unrealizedPnl = unrealizedPnl;
            }

            /**
             * Three independent doubles; none is computed from the others, so they agree only as
             * far as the values set do.
             */
            public static class CumFundingBean {

                private double allTime;
                private double sinceChange;
                private double sinceOpen;

                public double getAllTime() {
                    return allTime;
                }

                public double getSinceChange() {
                    return sinceChange;
                }

                public double getSinceOpen() {
                    return sinceOpen;
                }

                public void setAllTime(double allTime) {
                    this.allTime = allTime;
                }

                public void setSinceChange(double sinceChange) {
                    this.sinceChange = sinceChange;
                }

                public void setSinceOpen(double sinceOpen) {
                    this.sinceOpen = sinceOpen;
                }
            }

            /**
             * Both fields are Strings, so a numeric leverage has to be parsed from value, and type
             * is stored without any check.
             */
            public static class LeverageBean {

                private String type;
                private String value;

                public String getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * Stores the text as given, null included; nothing here checks that it holds a
                 * number.
                 */
                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
