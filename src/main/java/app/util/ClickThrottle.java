/*
 * Debounces repeated clicks with one timestamp and key shared by the whole process; the three
 * public shortcuts pass a key and an interval of 500 or 1000 ms to checkRepeat.
 */
package app.util;

public class ClickThrottle {

    private static long lastTime = 0;
    private static long defaultInterval = 1000;
    private static long shortInterval = 500;
    private static int lastKey = -1;


    /**
     * 是否是重复点击（重载，短间隔防抖）
     *
     * @param key key
     * @return Returns boolean
     */
    public static boolean isRepeatShort(int key) {
        return checkRepeat(key, shortInterval);
    }

    /**
     * 是否是重复点击（重载，默认1秒间隔防抖）
     *
     * @return Returns boolean
     */
    public static boolean isRepeatDefault() {
        return checkRepeat(-1, defaultInterval);
    }

    /**
     * 是否是重复点击（重载，按 key，默认1秒间隔防抖）
     *
     * @param key key
     * @return Returns boolean
     */
    public static boolean isRepeatTimed(int key) {
        return checkRepeat(key, defaultInterval);
    }


    public static boolean checkRepeat(int key, long interval) {

        long nowTime = System.currentTimeMillis();

        // A click is a repeat only for the same key within the interval, and repeats leave
        // lastTime alone, so the window runs from the last accepted click. Example with 500 ms:
        // key 5 at 0 ms false, 300 ms true, 600 ms false. A different key is accepted and replaces
        // the stored one.
        if (lastKey == key && lastTime > 0L && nowTime - lastTime < interval) {

            return true;
        }

        lastTime = nowTime;
        lastKey = key;
        return false;
    }
}
