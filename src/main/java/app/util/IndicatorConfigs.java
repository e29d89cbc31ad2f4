/*
 * Builds and migrates the stored list of indicator entries kept in AppPreferences. init must run
 * first, because it stores the Context and preferences that initLabels and attachLabels read. On
 * an empty store it creates 36 entries, pairing each label code with a fixed numeric id and a
 * zeroed agg-map slot, and marks entries whose id is in the K-line index list. Stores holding 26
 * or 33 entries are upgraded by prepending the missing entries, and attachLabels later refreshes
 * each entry's display text from its code.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.settings.AppPreferences;
import app.settings.EndpointInfo;

/**
 * @description：Indicator Configs
 */

public class IndicatorConfigs {
    /**
     * Code-to-label map in insertion order. init's upgrade branches replace it with partial maps,
     * so a caller that needs the full set calls initLabels again.
     */
    private static LinkedHashMap<String,String> labels = null;
    private static Context context;
    private static AppPreferences database;

    /**
     * Needs the context set by init, otherwise getResources throws a NullPointerException. It puts
     * 36 codes in a fixed order, and init pairs that order with leftTableIds, so reordering or
     * inserting a label shifts every id after it.
     */
    public static void initLabels(){
        labels = new LinkedHashMap<>();

        Resources res = context.getResources();

        labels.put("DDBSDCZ", res.getString(R.string.OrderbookLiqDelta));
        labels.put("JHHYDDBSDCZ", res.getString(R.string.AggFuturesOrderbookLiq));
        labels.put("JHXHDDBSDCZ", res.getString(R.string.AggSpotOrderbookLiq));

        labels.put("JHHYCJL", res.getString(R.string.AggFuturesVolume));
        labels.put("JHXHCJL", res.getString(R.string.AggSpotVolume));
        labels.put("JHHYXHCJLB",res.getString(R.string.AggFuturesSpotVolume));
        labels.put("JHHYLJCJLZL",res.getString(R.string.AggFuturesCumulative));
        labels.put("JHXHLJCJLZL",res.getString(R.string.AggSpotCumulative));
        labels.put("JHHYZDMML",res.getString(R.string.AggFuturesTakerBS));
        labels.put("JHXHZDMML",res.getString(R.string.AggSpotTakerBS));

        labels.put("ZJFL",res.getString(R.string.FundingRateAlerts));
        labels.put("ZJFLKX",res.getString(R.string.FundingRatesCandles));
        labels.put("YCZJFL",res.getString(R.string.PredictedFundingRates));
        labels.put("JQZJFL",res.getString(R.string.AvgFundingRates));
        labels.put("JQPJZJFLK",res.getString(R.string.FundingRatesOiCandles));


        labels.put("BZBC",res.getString(R.string.SymbolLiquidationsStatistics));
        labels.put("JYDBC",res.getString(R.string.AggregatedLiquidations));

        labels.put("CCL",res.getString(R.string.OpenInterest));
        labels.put("BZJHCCK",res.getString(R.string.AggregatedOpenInterest));
        labels.put("BBWJHCCK",res.getString(R.string.AggregatedOpenInterestCoin));
        labels.put("UBWJHCCK",res.getString(R.string.AggregatedOpenInterestSTABLE));

        labels.put("CCCZ",res.getString(R.string.OpenInterestDelta));
        labels.put("ZDMML",res.getString(R.string.BuySellVolume));
        labels.put("ZDMMBS",res.getString(R.string.BuySellCount));
        labels.put("BZJHDKB", res.getString(R.string.Aggregated_OpenInterest));

        labels.put("DHZHSDKB", res.getString(R.string.TopTraderLongShortRatioA));
        labels.put("DHCCDKB", res.getString(R.string.TopTraderLongShortRatioP));
        labels.put("DKCCRSB", res.getString(R.string.LongsvsShortsPeople));

        // These three labels are literal text and do not change with the locale.
        labels.put("KDJ", "KDJ");
        labels.put("MACD", "MACD");
        labels.put("RSI", "RSI");
        labels.put("LJCJZL", res.getString(R.string.CumulativeVolumeDelta));

        labels.put("JDT", res.getString(R.string.NetLongs));
        labels.put("JKT", res.getString(R.string.NetShorts));
        labels.put("JCZ", res.getString(R.string.NetDelta));

        labels.put("TLKJZS", res.getString(R.string.CryptoFearGreedIndexK));

    }
    public static void init(Context ctx){
        try {
            context = ctx;
            database = AppPreferences.getInstance(ctx);
            Resources res = context.getResources();

            // An empty stored model means the whole list is built from scratch. That yields 36
            // entries, so the size checks below then do nothing.
            int leftCount = database.getIndexModel().size();
            if(leftCount==0){
                initLabels();

                List<Integer> kLineIndexId = database.getKlineIndex();

                List<EndpointInfo> leftTabListMapTemp = new ArrayList<>();
                Map<String,Integer> aggMapTemp2 = new HashMap<>();

                // Ids 0 to 35, each used once, matched by position to the codes in labels: DDBSDCZ
                // gets 33, JHHYCJL gets 26 and ZJFL gets 2. These match the ids the upgrade
                // branches assign, so fresh and upgraded stores agree.
                List<Integer> leftTableIds = Arrays.asList(33, 34, 35,
                        26,27,28,29, 30,
                        31,32,2,16,3,4,17,5,6,11,19,20,21,
        15,12,13,8,9,10,7,1,14,0,
        22,23,24,25,18);

                for(String key:labels.keySet()) {
                    EndpointInfo endpointInfo = new EndpointInfo();
                    // As set here, host holds the code, path the label and port the id. secure
                    // becomes true only when the id is found in the K-line index list, and status
                    // starts at 0.
                    endpointInfo.setHost(key);
                    endpointInfo.setPath(labels.get(key));

                    endpointInfo.setSecure(false);

                    endpointInfo.setStatus(0);

                    leftTabListMapTemp.add(endpointInfo);
                }
                // Walks both lists by the same index, so labels and leftTableIds must keep the
                // same length. A shorter labels map throws here, and the outer catch then skips
                // every save.
                for(int i = 0;i<leftTableIds.size();i++){
                    leftTabListMapTemp.get(i).setPort(leftTableIds.get(i));
                    // Agg-map keys are the ids as strings, each starting at 0.
                    aggMapTemp2.put(""+leftTableIds.get(i), 0);
                }

                database.setAggMap(aggMapTemp2);

                // 已在K线索引列表中的ID标记为选中
                for(int i = 0;i<leftTabListMapTemp.size();i++){
                    for(int j = 0 ;j<kLineIndexId.size();j++){
                        if(leftTabListMapTemp.get(i).getPort() == kLineIndexId.get(j).intValue()){
                            leftTabListMapTemp.get(i).setSecure(true);
                        }
                    }
                }
                database.setIndexModel(leftTabListMapTemp);
            }

            // 只有26项时，在前面补充ID从26开始的聚合指标
            if(database.getIndexModel().size()==26){

                // Migration for stores with 26 entries: the seven aggregated volume codes get ids
                // 26 to 32 and are placed ahead of the existing entries, unselected.
                labels = new LinkedHashMap<>();
                labels.put("JHHYCJL", res.getString(R.string.AggFuturesVolume));
                labels.put("JHXHCJL", res.getString(R.string.AggSpotVolume));
                labels.put("JHHYXHCJLB",res.getString(R.string.AggFuturesSpotVolume));
                labels.put("JHHYLJCJLZL",res.getString(R.string.AggFuturesCumulative));
                labels.put("JHXHLJCJLZL",res.getString(R.string.AggSpotCumulative));
                labels.put("JHHYZDMML",res.getString(R.string.AggFuturesTakerBS));
                labels.put("JHXHZDMML",res.getString(R.string.AggSpotTakerBS));
                int idStartId = 26;
                List<EndpointInfo> leftTabListMapTemp = new ArrayList<>();
                Map<String,Integer> aggMapTemp2 = new HashMap<>();
                for(String key:labels.keySet()) {
                    aggMapTemp2.put(""+idStartId,0);
                    EndpointInfo endpointInfo = new EndpointInfo();
                    endpointInfo.setHost(key);
                    endpointInfo.setPath(labels.get(key));

                    endpointInfo.setSecure(false);

                    endpointInfo.setPort(idStartId);
                    idStartId++;

                    endpointInfo.setStatus(0);

                    leftTabListMapTemp.add(endpointInfo);
                }

                // New entries go first and stored ones after, matching the fresh-install order.
                leftTabListMapTemp.addAll(database.getIndexModel());
                database.setIndexModel(leftTabListMapTemp);
                // Existing agg-map values are applied over the new zero slots, so a key already
                // present keeps its stored value.
                aggMapTemp2.putAll(database.getAggMap());
                database.setAggMap(aggMapTemp2);
            }

            // 只有33项时，在前面补充ID从33开始的订单簿指标
            if(database.getIndexModel().size()==33){

                // This block also runs right after the previous one, so a 26-entry store passes
                // through both, going from 26 to 33 to 36 entries with ids 33, 34, 35 and then 26
                // to 32 at the front, as on a fresh install.
                labels = new LinkedHashMap<>();
                labels.put("DDBSDCZ", res.getString(R.string.OrderbookLiqDelta));

                labels.put("JHHYDDBSDCZ", res.getString(R.string.AggFuturesOrderbookLiq));
                labels.put("JHXHDDBSDCZ", res.getString(R.string.AggSpotOrderbookLiq));

                int idStartId = 33;
                List<EndpointInfo> leftTabListMapTemp = new ArrayList<>();
                Map<String,Integer> aggMapTemp2 = new HashMap<>();
                // The stored agg map is read before anything is written, then merged in after the
                // new zero slots.
                Map<String, Integer> aggMapTemp = database.getAggMap();
                for(String key:labels.keySet()) {
                    aggMapTemp2.put(""+idStartId,0);
                    EndpointInfo endpointInfo = new EndpointInfo();
                    endpointInfo.setHost(key);
                    endpointInfo.setPath(labels.get(key));

                    endpointInfo.setSecure(false);

                    endpointInfo.setPort(idStartId);
                    idStartId++;

                    endpointInfo.setStatus(0);

                    leftTabListMapTemp.add(endpointInfo);
                }

                leftTabListMapTemp.addAll(database.getIndexModel());
                database.setIndexModel(leftTabListMapTemp);
                aggMapTemp2.putAll(aggMapTemp);
                database.setAggMap(aggMapTemp2);
            }

        }catch (Exception e){
            // Failures are only printed. Writes already made before the failure stay in the store.
            e.printStackTrace();
        }
        String aggMap = "---"+new Gson().toJson(database.getAggMap());
        String leftmap = "---"+new Gson().toJson(database.getIndexModel());
    }

    /**
     * Overwrites each entry's path with the current label for its host code, so stored labels
     * follow a language change, and a host missing from labels gets a null path. It rebuilds
     * labels first because init may have left a partial map, and it changes and returns the same
     * list.
     */
    public static List<EndpointInfo> attachLabels(List<EndpointInfo> leftTabListMapTemp){
        initLabels();
        for(int i = 0;i<leftTabListMapTemp.size();i++){
            leftTabListMapTemp.get(i).setPath(labels.get(leftTabListMapTemp.get(i).getHost()));
        }
        String leftModel = new Gson().toJson(leftTabListMapTemp);
        return leftTabListMapTemp;
    }
}
