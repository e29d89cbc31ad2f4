/*
 * Wraps a turnover response: a code, message and success flag around a DataBean payload. DataBean
 * holds totals for open interest and volume with their change percentages plus a list of
 * per-exchange ListBean rows. ListBean orders itself by volUsd from largest to smallest, so
 * sorting the list puts the highest-volume exchange first. All three classes are marked
 * Serializable.
 */
package com.fenlezo.androidapp.app.home.model;

import java.io.Serializable;
import java.util.List;

public class TurnoverModel implements Serializable {

    private String code;
    private DataBean data;
    private String msg;
    /**
     * success is a primitive, so it reads false when never set, while code and msg stay null.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean implements Serializable {

        private double OIChangePercent;
        private double totalOI;
        private double totalVol;
        private double volChangePercent;
        private List<ListBean> list;

        public double getOIChangePercent() {
            return OIChangePercent;
        }

        public double getTotalOI() {
            return totalOI;
        }

        public double getTotalVol() {
            return totalVol;
        }

        public double getVolChangePercent() {
            return volChangePercent;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setOIChangePercent(double OIChangePercent) {
            this.OIChangePercent = OIChangePercent;
        }

        public void setTotalOI(double totalOI) {
            this.totalOI = totalOI;
        }

        public void setTotalVol(double totalVol) {
            this.totalVol = totalVol;
        }

        public void setVolChangePercent(double volChangePercent) {
            this.volChangePercent = volChangePercent;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 按 volUsd 降序排列
         */
        public static class ListBean implements Comparable<ListBean>, Serializable {

            private String exchangeName;
            private String logo;
            private double oirate;
            private double openInterest;
            /**
             * volUsd is a float, unlike the double fields around it, so large volumes keep only
             * about seven significant digits.
             */
            private float volUsd;

            public String getExchangeName() {
                return exchangeName;
            }

            public String getLogo() {
                return logo;
            }

            public double getOirate() {
                return oirate;
            }

            public double getOpenInterest() {
                return openInterest;
            }

            public float getVolUsd() {
                return volUsd;
            }

            public void setExchangeName(String exchangeName) {
                this.exchangeName = exchangeName;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setOirate(double oirate) {
                this.oirate = oirate;
            }

            public void setOpenInterest(double openInterest) {
                this.openInterest = openInterest;
            }

            public void setVolUsd(float volUsd) {
                this.volUsd = volUsd;
            }

            /**
             * Builds a row holding only a volume, leaving the other fields null or 0.0; the
             * no-argument constructor below builds a fully empty row.
             */
            public ListBean(float volUsd) {
                this.volUsd = volUsd;
            }

            public ListBean() {
            }

            /**
             * Reverses natural float order to give descending volUsd: for this 5.0 against another
             * 3.0, o.getVolUsd() < volUsd holds and -1 puts this first; equal volumes return 0,
             * and a larger other volume returns 1.
             */
            @Override
            public int compareTo(ListBean o) {
                if (o.getVolUsd() < volUsd) {
                    return -1;
                }

                // Equality is exact float comparison, so volumes differing in the last bit count
                // as different.
                if (o.getVolUsd() == volUsd) {
                    return 0;
                }

                return 1;
            }
        }
    }
}
