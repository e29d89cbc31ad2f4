package com.fenlezo.androidapp.app.settings.model;

import java.util.List;

/**
 * Symbols an alert type supports (.../sys/app/{type}/support/symbol): for each symbol its logo and
 * the comma-separated choices (rate, value) and the level the alert dialogs offer.
 */
public class PriceFluctuationModel {
    private String code;
    private String msg;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String symbol;
        private String symbolLogo;
        private String rate;
        private String value;
        private String level;

        public String getSymbol() {
            return symbol;
        }

        public String getSymbolLogo() {
            return symbolLogo;
        }

        public String getRate() {
            return rate;
        }

        public String getValue() {
            return value;
        }

        public String getLevel() {
            return level;
        }
    }
}
