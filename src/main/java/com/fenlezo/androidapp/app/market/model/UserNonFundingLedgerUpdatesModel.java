/*
 * One ledger entry: a time stamp, a transaction hash and a DeltaBean with the change's type and
 * two USDC amounts. All values are read-only, and primitive fields default to 0 when absent.
 */
package com.fenlezo.androidapp.app.market.model;

import java.io.Serializable;

/**
 * One deposit/withdrawal ledger entry of a wallet.
 */
public class UserNonFundingLedgerUpdatesModel implements Serializable {
    /**
     * A primitive long, so a missing time reads as 0 rather than null.
     */
    private long time;
    private String hash;
    private DeltaBean delta;

    public long getTime() {
        return time;
    }

    public String getHash() {
        return hash;
    }

    public DeltaBean getDelta() {
        return delta;
    }

    /**
     * The change: its type and USDC amount.
     */
    public static class DeltaBean implements Serializable {
        private String type;
        private double usdc;
        private double usdcValue;

        public String getType() {
            return type;
        }

        public double getUsdc() {
            return usdc;
        }

        public double getUsdcValue() {
            return usdcValue;
        }
    }
}
