/*
 * Declares float getters for open, high, low, close, volume, five Ma, five Ema and three Boll
 * values, plus a String label and a List of Double lists holding samples.
 */
package app.layout.metrics;

import java.util.List;

public interface LayoutConfig {
    float getOpen();
    float getHigh();
    List<List<Double>> getSamples();
    float getLow();
    float getClose();
    float getVolume();
    float getMa1();
    float getMa2();
    float getMa3();
    float getMa4();
    float getMa5();
    float getEma1();
    float getEma2();
    float getEma3();
    float getEma4();
    float getEma5();
    float getBollUp();
    String getLabel();
    float getBollMid();
    float getBollLow();
}
