/*
 * Carries one exchange row of open-interest, volume and funding-rate figures plus display strings
 * such as logos, names and a url. Each field is written and read only through its own setter and
 * getter, with no derived values, validation or cross-checks, so callers must fill every figure
 * they later read. Unlike NewWsRealTimeOrderModel2 and RightRateModel, it does not implement
 * Serializable.
 */
package com.fenlezo.androidapp.app.market.model;

public class OiExInfoModel {
    /**
     * Funding-rate fields are plain doubles; a value that was never set reads back as 0.0, the
     * same as a real zero.
     */
    private double avgFundingRate;
    private double avgFundingRateByVol;
    /**
     * String fields start as null, so code reading getExchangeLogo, getExchangeName, getSymbolLogo
     * or getUrl must cope with null until the matching setter runs.
     */
    private String exchangeLogo;
    private String exchangeName;
    /**
     * Open-interest change percentages exist for the m5, m15, m30, h1 and h4 labels only; there is
     * no h24 open-interest percent field, and h24Change is a separate value whose name carries no
     * Percent suffix.
     */
    private double h1OIChangePercent;
    /**
     * Volume change percentages cover m5, m15, m30, h1, h4 and h24 with one field each, plus the
     * unlabelled volChangePercent; none of them is computed from volUsd here.
     */
    private double h1VolChangePercent;
    private double h24Change;
    private double h24VolChangePercent;
    private double h4OIChangePercent;
    private double h4VolChangePercent;
    private double m15OIChangePercent;
    private double m15VolChangePercent;
    private double m30OIChangePercent;
    private double m30VolChangePercent;
    private double m5OIChangePercent;
    private double m5VolChangePercent;
    /**
     * oiVolRadio and its three change percents (h1, h4, h24) are stored independently, so changing
     * oiVolRadio leaves the percents untouched.
     */
    private double oiVolRadio;
    private double oiVolRadioH1ChangePercent;
    private double oiVolRadioH24ChangePercent;
    private double oiVolRadioH4ChangePercent;
    /**
     * The lower-case c in the name carries into getOichangePercent and setOichangePercent, so
     * bean-style tooling sees the property as oichangePercent.
     */
    private double oichangePercent;
    /**
     * The total is not the sum of the by-margin fields: setting openInterestByCoinMargin to 10 and
     * openInterestByStableCoinMargin to 20 leaves openInterest at whatever was last set, or 0.0 if
     * it was never set.
     */
    private double openInterest;
    /**
     * openInterestAmount and its two by-margin splits form a second group kept apart from
     * openInterest; nothing converts between them.
     */
    private double openInterestAmount;
    private double openInterestAmountByCoinMargin;
    private double openInterestAmountByStableCoinMargin;
    private double openInterestByCoinMargin;
    private double openInterestByStableCoinMargin;
    /**
     * price and rate are held as text, unlike the double figures, so any number formatting or
     * parsing happens outside this class, and a malformed string is kept as given.
     */
    private String price;
    private String rate;
    private String symbol;
    private String symbolLogo;
    private String url;
    private double volChangePercent;
    /**
     * volUsd has the same total-and-split layout as open interest, with volUsdByCoinMargin and
     * volUsdByStableCoinMargin each set on their own.
     */
    private double volUsd;
    private double volUsdByCoinMargin;
    private double volUsdByStableCoinMargin;

    public double getAvgFundingRate() {
        return this.avgFundingRate;
    }

    public double getAvgFundingRateByVol() {
        return this.avgFundingRateByVol;
    }

    public String getExchangeLogo() {
        return this.exchangeLogo;
    }

    public String getExchangeName() {
        return this.exchangeName;
    }

    public double getH1OIChangePercent() {
        return this.h1OIChangePercent;
    }

    public double getH1VolChangePercent() {
        return this.h1VolChangePercent;
    }

    /**
     * Returns the raw stored value with no rounding, so a NaN or infinity set earlier comes back
     * unchanged.
     */
    public double getH24Change() {
        return this.h24Change;
    }

    public double getH24VolChangePercent() {
        return this.h24VolChangePercent;
    }

    public double getH4OIChangePercent() {
        return this.h4OIChangePercent;
    }

    public double getH4VolChangePercent() {
        return this.h4VolChangePercent;
    }

    public double getM15OIChangePercent() {
        return this.m15OIChangePercent;
    }

    public double getM15VolChangePercent() {
        return this.m15VolChangePercent;
    }

    public double getM30OIChangePercent() {
        return this.m30OIChangePercent;
    }

    public double getM30VolChangePercent() {
        return this.m30VolChangePercent;
    }

    public double getM5OIChangePercent() {
        return this.m5OIChangePercent;
    }

    public double getM5VolChangePercent() {
        return this.m5VolChangePercent;
    }

    public double getOiVolRadio() {
        return this.oiVolRadio;
    }

    public double getOiVolRadioH1ChangePercent() {
        return this.oiVolRadioH1ChangePercent;
    }

    public double getOiVolRadioH24ChangePercent() {
        return this.oiVolRadioH24ChangePercent;
    }

    public double getOiVolRadioH4ChangePercent() {
        return this.oiVolRadioH4ChangePercent;
    }

    public double getOichangePercent() {
        return this.oichangePercent;
    }

    public double getOpenInterest() {
        return this.openInterest;
    }

    public double getOpenInterestAmount() {
        return this.openInterestAmount;
    }

    public double getOpenInterestAmountByCoinMargin() {
        return this.openInterestAmountByCoinMargin;
    }

    public double getOpenInterestAmountByStableCoinMargin() {
        return this.openInterestAmountByStableCoinMargin;
    }

    public double getOpenInterestByCoinMargin() {
        return this.openInterestByCoinMargin;
    }

    public double getOpenInterestByStableCoinMargin() {
        return this.openInterestByStableCoinMargin;
    }

    public String getPrice() {
        return this.price;
    }

    public String getRate() {
        return this.rate;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getSymbolLogo() {
        return this.symbolLogo;
    }

    public String getUrl() {
        return this.url;
    }

    public double getVolChangePercent() {
        return this.volChangePercent;
    }

    public double getVolUsd() {
        return this.volUsd;
    }

    public double getVolUsdByCoinMargin() {
        return this.volUsdByCoinMargin;
    }

    public double getVolUsdByStableCoinMargin() {
        return this.volUsdByStableCoinMargin;
    }

    /**
     * Setters accept any double, including negatives, NaN and infinities, without checks.
     */
    public void setAvgFundingRate(double avgFundingRate) {
        this.avgFundingRate = avgFundingRate;
    }

    public void setAvgFundingRateByVol(double avgFundingRateByVol) {
        this.avgFundingRateByVol = avgFundingRateByVol;
    }

    public void setExchangeLogo(String exchangeLogo) {
        this.exchangeLogo = exchangeLogo;
    }

    public void setExchangeName(String exchangeName) {
        this.exchangeName = exchangeName;
    }

    public void setH1OIChangePercent(double h1OIChangePercent) {
        this.h1OIChangePercent = h1OIChangePercent;
    }

    public void setH1VolChangePercent(double h1VolChangePercent) {
        this.h1VolChangePercent = h1VolChangePercent;
    }

    public void setH24Change(double h24Change) {
        this.h24Change = h24Change;
    }

    public void setH24VolChangePercent(double h24VolChangePercent) {
        this.h24VolChangePercent = h24VolChangePercent;
    }

    public void setH4OIChangePercent(double h4OIChangePercent) {
        this.h4OIChangePercent = h4OIChangePercent;
    }

    public void setH4VolChangePercent(double h4VolChangePercent) {
        this.h4VolChangePercent = h4VolChangePercent;
    }

    public void setM15OIChangePercent(double m15OIChangePercent) {
        this.m15OIChangePercent = m15OIChangePercent;
    }

    public void setM15VolChangePercent(double m15VolChangePercent) {
        this.m15VolChangePercent = m15VolChangePercent;
    }

    public void setM30OIChangePercent(double m30OIChangePercent) {
        this.m30OIChangePercent = m30OIChangePercent;
    }

    public void setM30VolChangePercent(double m30VolChangePercent) {
        this.m30VolChangePercent = m30VolChangePercent;
    }

    public void setM5OIChangePercent(double m5OIChangePercent) {
        this.m5OIChangePercent = m5OIChangePercent;
    }

    public void setM5VolChangePercent(double m5VolChangePercent) {
        this.m5VolChangePercent = m5VolChangePercent;
    }

    public void setOiVolRadio(double oiVolRadio) {
        this.oiVolRadio = oiVolRadio;
    }

    public void setOiVolRadioH1ChangePercent(double oiVolRadioH1ChangePercent) {
        this.oiVolRadioH1ChangePercent = oiVolRadioH1ChangePercent;
    }

    public void setOiVolRadioH24ChangePercent(double oiVolRadioH24ChangePercent) {
        this.oiVolRadioH24ChangePercent = oiVolRadioH24ChangePercent;
    }

    public void setOiVolRadioH4ChangePercent(double oiVolRadioH4ChangePercent) {
        this.oiVolRadioH4ChangePercent = oiVolRadioH4ChangePercent;
    }

    public void setOichangePercent(double oichangePercent) {
        this.oichangePercent = oichangePercent;
    }

    public void setOpenInterest(double openInterest) {
        this.openInterest = openInterest;
    }

    public void setOpenInterestAmount(double openInterestAmount) {
        this.openInterestAmount = openInterestAmount;
    }

    public void setOpenInterestAmountByCoinMargin(double openInterestAmountByCoinMargin) {
        this.openInterestAmountByCoinMargin = openInterestAmountByCoinMargin;
    }

    public void setOpenInterestAmountByStableCoinMargin(double openInterestAmountByStableCoinMargin) {
        this.openInterestAmountByStableCoinMargin = openInterestAmountByStableCoinMargin;
    }

    public void setOpenInterestByCoinMargin(double openInterestByCoinMargin) {
        this.openInterestByCoinMargin = openInterestByCoinMargin;
    }

    public void setOpenInterestByStableCoinMargin(double openInterestByStableCoinMargin) {
        this.openInterestByStableCoinMargin = openInterestByStableCoinMargin;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * The symbol is stored as given, with case and spacing not normalised, so two rows for the
     * same symbol may compare unequal as strings.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolLogo(String symbolLogo) {
        this.symbolLogo = symbolLogo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVolChangePercent(double volChangePercent) {
        this.volChangePercent = volChangePercent;
    }

    public void setVolUsd(double volUsd) {
        this.volUsd = volUsd;
    }

    public void setVolUsdByCoinMargin(double volUsdByCoinMargin) {
        this.volUsdByCoinMargin = volUsdByCoinMargin;
    }

    /**
     * Like every setter here, this overwrites the field without notifying anyone, so anything
     * showing this object must be told of changes by other means.
     */
    public void setVolUsdByStableCoinMargin(double volUsdByStableCoinMargin) {
        this.volUsdByStableCoinMargin = volUsdByStableCoinMargin;
    }
}
