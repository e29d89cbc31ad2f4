/*
 * Shortens a number into a compact label whose units depend on the language code: "CN", "TW" and
 * "HK" use 万 for 10,000 and 亿 for 100,000,000, and any other code uses K, M and B. Smaller
 * magnitudes get plain trimmed decimals from PriceFormatter. Any exception, including a null
 * language, is printed and leaves "" as the result.
 */
package app.chart.util;

/**
 * 通用格式化
 */
public class NumberFormatter {

    public static String formatNumber(double param, String language) {

        String result = "";
        try{
            if(language.equals("CN") || language.equals("TW") || language.equals("HK")){
                if(param > 0 ){
                    // Gaps reach the final else and get up to four trimmed decimals: exactly 10,
                    // 1000 up to 10000, and values under 0.01, so 5000 gives "5000".
                    if(param < 10 && param >= 0.01){
                        result = PriceFormatter.formatTrimmed3(param);
                    }else if(param < 1000 && param > 10){
                        result =PriceFormatter.formatTrimmed2(param);
                    }else if(param >= 10000 && param < 100000000){
                        // Two half-even decimals: 123456 becomes 12.3456, shown as "12.35万".
                        result = PriceFormatter.format2Decimals(param/10000)+"万";
                    }else if(param >= 100000000){
                        result = PriceFormatter.format1Decimal(param/100000000+"")+"亿";
                    }else{
                        result =PriceFormatter.formatTrimmed4(param);
                    }
                }else{
                    // Zero also lands here and ends as "0". Negative 万 values get one decimal,
                    // positive ones two.
                    if( param > -10000 && param < -10){
                        result = PriceFormatter.formatTrimmed2(param);
                    }else if(param <= -10000 && param > -100000000){
                        result = PriceFormatter.format1Decimal(param/10000+"")+"万";
                    }else if(param <= -100000000){
                        result = PriceFormatter.format1Decimal(param/100000000+"")+"亿";
                    }else{
                        result = PriceFormatter.formatTrimmed4(param);
                    }
                }
            }else{
                if(param > 0){
                    if(param < 1000 && param > 10){
                        result = PriceFormatter.format1Decimal(param+"");
                    }else if(param >= 1000 && param < 1000000){
                        // 1234 becomes 1.234, shown as "1.2K".
                        result = PriceFormatter.format1Decimal(param/1000+"")+"K";
                    }else if(param >= 1000000 && param < 1000000000){
                        result = PriceFormatter.format1Decimal(param/1000000+"")+"M";
                    }else if(param >= 1000000000){
                        // Trimmed, so 2,000,000,000 shows as "2B".
                        result = PriceFormatter.formatTrimmed2(param/1000000000)+"B";
                    }else{
                        result =PriceFormatter.formatTrimmed4(param);
                    }

                }else{
                    if(param > -1000 && param < -10){
                        result = PriceFormatter.format1Decimal(param+"");
                    }else if(param <= -1000 && param > -1000000){
                        result = PriceFormatter.format1Decimal(param/1000+"")+"K";
                    }else if(param <= -1000000 && param > -1000000000){
                        result = PriceFormatter.format1Decimal(param/1000000+"")+"M";
                    }else if(param <= -1000000000){
                        result = PriceFormatter.formatTrimmed2(param/1000000000)+"B";
                    }else{
                        result =PriceFormatter.formatTrimmed4(param);
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }


        return result;

    }

}
