/*
 * Wraps one app-private SharedPreferences file in a lazily created, process-wide singleton and
 * exposes typed getters and setters for flags, numbers, strings, lists and maps. Setters write
 * through one shared Editor and call commit in the same method, so each change is persisted before
 * the call returns. Lists are stored as Gson JSON strings, and maps as a JSON array holding one
 * org.json object; the readers return an empty collection when the key was never written. The uid
 * and token pass through AesCipher on the way in and out, and the later methods re-expose the same
 * keys under other names, so an alias always reads or writes exactly what its delegate does.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

/**
 * 存放app的一些配置参数
 */
public class AppPreferences {

    /**
     * Opened once in the constructor from the first caller's context; every getter reads from this
     * instance.
     */
    private SharedPreferences prefs;
    /**
     * Created once from prefs and shared by all setters, so each put is persisted by the commit
     * that follows it in the same method rather than accumulating across calls.
     */
    private SharedPreferences.Editor editor;

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object, not one whose fields are still being assigned.
     */
    private static volatile AppPreferences instance = null;

    /**
     * Name of the single preferences file every key in this class lives in.
     */
    private static String PREF_NAME = "12lian";//preference 名

    private AppPreferences(Context context, String prefName) {
        // MODE_PRIVATE limits the file to this app's own user id.
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * 获得AppPreferences实例
     *
     * @param context Context environment
     * @return AppPreferences object
     */
    public static AppPreferences getInstance(Context context) {
        // Unlocked first check lets every call after creation return without taking the class
        // lock.
        if (instance == null) {
            synchronized (AppPreferences.class) {
                // Second check under the lock stops two threads that both saw null from building
                // two instances; whichever context reaches this line first is the one kept, and
                // contexts passed later are ignored.
                if (instance == null) {
                    instance = new AppPreferences(context, PREF_NAME);
                }
            }
        }
        return instance;
    }

    /**
     * 保存邮箱
     *
     * @param email String
     */
    public void setEmail(String email) {
        editor.putString("email", email);
        // commit writes to disk synchronously and returns a success flag, which is not used here;
        // the same pattern repeats in the setters below.
        editor.commit();
    }

    /**
     * 获取保存的email
     *
     * @return 若SharedPreferences中不存在，则返回空字符串
     */
    public String getEmail() {
        return prefs.getString("email", "");
    }

    /**
     * 保存用户的id
     */
    public void setUid(String uid) {
        try {
            // Concatenating with "" turns a null uid into the four-character string "null" before
            // it reaches AesCipher.encrypt, so null never gets passed on.
            String c = AesCipher.encrypt(uid + "");
            editor.putString("uid", c);
            editor.commit();
        } catch (Exception e) {
            // If encryption throws, nothing was put, so the previously stored uid stays as it was.
            e.printStackTrace();
        }
    }

    /**
     * 保存用户的token
     */
    public void setToken(String token) {
        try {
            // Only the AesCipher output is stored under "token"; getToken reverses it.
            String c = AesCipher.encrypt(token);
            editor.putString("token", c);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回登录用户的token
     */
    public String getToken() {
        String token = "";
        try {
            // A missing token reads back as the default and goes to AesCipher.decrypt as it is; if
            // decrypt throws, the method falls back to the empty initial value.
            token = AesCipher.decrypt(prefs.getString("token", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return token;
    }

    public boolean isLogin() {
        // Defaults to false, so a fresh install reads as logged out; isLoggedIn, isFavorite and
        // isEnabled all return this same flag.
        return prefs.getBoolean("login", false);
    }

    public void setLogin(boolean status) {
        editor.putBoolean("login", status);
        editor.commit();
    }

    public String getLanguage() {
        return prefs.getString("language", "");
    }

    public void setLanguage(String language) {
        editor.putString("language", language);
        editor.commit();
    }

    public boolean isTheme() {
        // Key "isTheme" is also written by saveNightMode, so that method and setTheme change the
        // same flag.
        return prefs.getBoolean("isTheme", false);
    }

    public void setTheme(boolean light) {
        editor.putBoolean("isTheme", light);
        editor.commit();
    }

    public boolean isBright() {
        // Defaults to false; isKeepScreenOn returns this same value.
        return prefs.getBoolean("Bright", false);
    }

    public void setBright(boolean bright) {
        editor.putBoolean("Bright", bright);
        editor.commit();
    }

    public boolean isCoinbaseProAnnouncement() {
        // Defaults to true until setCoinbaseProAnnouncement stores a value.
        return prefs.getBoolean("CoinbaseProAnnouncement", true);
    }

    public boolean isBaseVibrateSwitch() {
        // Separate key from VibrateSwitch, which defaults to true instead of false.
        return prefs.getBoolean("BaseVibrateSwitch", false);
    }

    public void setBaseVibrateSwitch(boolean vibrate) {
        editor.putBoolean("BaseVibrateSwitch", vibrate);
        editor.commit();
    }

    public boolean isPopBtc() {
        // Defaults to true when the key has never been written.
        return prefs.getBoolean("PopBTC", true);
    }

    public void setPopBtc(boolean popBtc) {
        editor.putBoolean("PopBTC", popBtc);
        editor.commit();
    }

    public int getPopAlpha() {
        // Defaults to 200 when unset; getFloatingProgress returns this same value.
        return prefs.getInt("PopAlpha", 200);
    }

    public void setPopAlpha(int alpha) {
        editor.putInt("PopAlpha", alpha);
        editor.commit();
    }

    public boolean isFloatLock() {
        // isFloatLocked and setFloatLocked delegate here, so both pairs share the FloatLock key.
        return prefs.getBoolean("FloatLock", false);
    }

    public void setFloatLock(boolean floatLock) {
        editor.putBoolean("FloatLock", floatLock);
        editor.commit();
    }

    public boolean isCoinState() {
        return prefs.getBoolean("CoinState", false);
    }

    public void setCoinState(boolean coinState) {
        editor.putBoolean("CoinState", coinState);
        editor.commit();
    }

    public void setCoinbaseProAnnouncement(boolean announcement) {
        editor.putBoolean("CoinbaseProAnnouncement", announcement);
        editor.commit();
    }

    public int getPopFontSize() {
        // Defaults to 1; getFloatingFontSize reads the same key.
        return prefs.getInt("PopFontSize", 1);
    }

    public void setPopFontSize(int popFontSize) {
        editor.putInt("PopFontSize", popFontSize);
        editor.commit();
    }

    public int getPopX() {
        // Defaults to 0; setFloatX writes the same key.
        return prefs.getInt("PopX", 0);
    }

    public void setPopX(int popX) {
        editor.putInt("PopX", popX);
        editor.commit();
    }

    public int getPopY() {
        // Defaults to 300; setFloatY writes the same key.
        return prefs.getInt("PopY", 300);
    }

    public void setPopY(int popY) {
        editor.putInt("PopY", popY);
        editor.commit();
    }

    public String getMainHeight() {
        // Stored as a string with default "275", unlike OrderHeight, which is an int.
        return prefs.getString("MainHeight", "275");
    }

    public void setMainHeight(String mainHeight) {
        editor.putString("MainHeight", mainHeight);
        editor.commit();
    }

    public String getSubHeight() {
        // Also a string value, defaulting to "75".
        return prefs.getString("SubHeight", "75");
    }

    public void setSubHeight(String subHeight) {
        editor.putString("SubHeight", subHeight);
        editor.commit();
    }

    public int getOrderHeight() {
        // Defaults to 0; getChartHeight and setChartHeight use this same key.
        return prefs.getInt("OrderHeight", 0);
    }

    public void setOrderHeight(int orderHeight) {
        editor.putInt("OrderHeight", orderHeight);
        editor.commit();
    }

    public boolean isNewFunction() {
        // Defaults to true; isSpotVisible reads and setFloatWindowVisible writes this same key.
        return prefs.getBoolean("NewFunction", true);
    }

    public void setNewFunction(boolean newFunction) {
        editor.putBoolean("NewFunction", newFunction);
        editor.commit();
    }

    public int getColorPreference() {
        return prefs.getInt("ColorPreference", 0);
    }

    public void setColorPreference(int colorPreference) {
        editor.putInt("ColorPreference", colorPreference);
        editor.commit();
    }

    public boolean isAbbreviation() {
        // Shared with isFloatingAbbreviation and setFloatingAbbreviation.
        return prefs.getBoolean("Abbreviation", false);
    }

    public void setAbbreviation(boolean abbreviation) {
        editor.putBoolean("Abbreviation", abbreviation);
        editor.commit();
    }

    public boolean isShowInvesment() {
        // Defaults to true; isAssetVisible and saveAssetVisible use this key too.
        return prefs.getBoolean("ShowInvesment", true);
    }

    public void setShowInvesment(boolean showInvesment) {
        editor.putBoolean("ShowInvesment", showInvesment);
        editor.commit();
    }

    public boolean isMusicSwitch() {
        // Defaults to false; isSoundEnabled and setSoundEnabled delegate here.
        return prefs.getBoolean("MusicSwitch", false);
    }

    public void setMusicSwitch(boolean musicSwitch) {
        editor.putBoolean("MusicSwitch", musicSwitch);
        editor.commit();
    }

    public String getMusicDown() {
        // The key is spelled MusicDOWN, in capitals, and falls back to "NormalMusicDown" when
        // unset; getMusicUp follows the same pattern with MusicUP.
        return prefs.getString("MusicDOWN", "NormalMusicDown");
    }

    public void setMusicDown(String musicDown) {
        editor.putString("MusicDOWN", musicDown);
        editor.commit();
    }

    public String getMusicUp() {
        return prefs.getString("MusicUP", "NormalMusicUp");
    }

    public void setMusicUp(String musicUp) {
        editor.putString("MusicUP", musicUp);
        editor.commit();
    }

    public boolean isSubScall() {
        // Defaults to false; isSubChartHeightLimited, isSubScrollable, isRollEnabled and
        // setRollEnabled all share this key.
        return prefs.getBoolean("SubScall", false);
    }

    public void setSubScall(boolean subScall) {
        editor.putBoolean("SubScall", subScall);
        editor.commit();
    }

    public boolean isFloatingUpDown() {
        // Shared with isFloatingUpAndDown and setFloatingUpAndDown.
        return prefs.getBoolean("FloatingUpDown", false);
    }

    public void setFloatingUpDown(boolean floatingUpDown) {
        editor.putBoolean("FloatingUpDown", floatingUpDown);
        editor.commit();
    }

    public boolean isVibrateSwitch() {
        return prefs.getBoolean("VibrateSwitch", true);
    }

    public void setVibrateSwitch(boolean vibrateSwitch) {
        editor.putBoolean("VibrateSwitch", vibrateSwitch);
        editor.commit();
    }

    public int getFloatingDataType() {
        // Defaults to 0; getFloatingType and setFloatingType use the same key.
        return prefs.getInt("FloatingDataType", 0);
    }

    public void setFloatingDataType(int floatingDataType) {
        editor.putInt("FloatingDataType", floatingDataType);
        editor.commit();
    }

    public boolean isFloatingWindow() {
        // Shared with isFloatingWindowOn and setFloatingWindowOn.
        return prefs.getBoolean("FloatingWindow", false);
    }

    public void setFloatingWindow(boolean floatingWindow) {
        editor.putBoolean("FloatingWindow", floatingWindow);
        editor.commit();
    }

    public boolean isEmoji() {
        return prefs.getBoolean("Emoji", true);
    }

    public void setEmoji(boolean emoji) {
        editor.putBoolean("Emoji", emoji);
        editor.commit();
    }

    public String getGoogleToken() {
        // Stored as given, without AesCipher; getPushToken, setPushToken and saveToken all use
        // this key rather than the encrypted "token" key.
        return prefs.getString("GoogleToken", "");
    }

    public void setGoogleToken(String googleToken) {
        editor.putString("GoogleToken", googleToken);
        editor.commit();
    }

    public boolean isFirstKlinePop() {
        // Defaults to true until the setter below stores a value.
        return prefs.getBoolean("FirstKlinePop", true);
    }

    public void setFirstKlinePop(boolean floatInterval) {
        // The parameter is named floatInterval but the value goes under the FirstKlinePop key.
        editor.putBoolean("FirstKlinePop", floatInterval);
        editor.commit();
    }

    public int getKlineVibrate() {
        // Defaults to 80 when unset.
        return prefs.getInt("KlineVibrate", 80);
    }

    public void setKlineVibrate(int klineVibrate) {
        editor.putInt("KlineVibrate", klineVibrate);
        editor.commit();
    }

    public String getLastKline() {
        // Defaults to ""; getOpenKline and saveOpenKline share this key.
        return prefs.getString("LastKline", "");
    }

    public void setLastKline(String lastKline) {
        editor.putString("LastKline", lastKline);
        editor.commit();
    }

    public int getMarketType() {
        // Defaults to 6 when no market type has been stored.
        return prefs.getInt("MarketType", 6);
    }

    public void setMarketType(int marketType) {
        editor.putInt("MarketType", marketType);
        editor.commit();
    }

    public int getSearchPosition() {
        return prefs.getInt("SearchPosition", 0);
    }

    public void setSearchPosition(int searchPosition) {
        editor.putInt("SearchPosition", searchPosition);
        editor.commit();
    }

    public int getNumberStarts() {
        // Defaults to 1 when the key has never been written.
        return prefs.getInt("NumberStarts", 1);
    }

    public void setNumberStarts(int numberStarts) {
        editor.putInt("NumberStarts", numberStarts);
        editor.commit();
    }

    public int getHomePage() {
        // Defaults to 0; getSavedTab returns this same value.
        return prefs.getInt("HomePage", 0);
    }

    public void setHomePage(int homePage) {

        editor.putInt("HomePage", homePage);
        editor.commit();
    }

    public <T> void setHomeList(List<T> list) {
        // A null list leaves the stored value untouched, while an empty list is stored as "[]" and
        // reads back as an empty list.
        if (list == null)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("HomeList", config);
        editor.commit();
    }

    public <T> List<T> getHomeList() {
        List<T> config = new ArrayList<>();
        // The null default separates "never stored" from a stored value, so a missing key returns
        // the fresh empty list without calling Gson.
        String custom = prefs.getString("HomeList", null);
        if (custom == null)
            return config;
        // The anonymous TypeToken subclass supplies the list type Gson uses to parse the stored
        // JSON array.
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    public <T> void setAllHomeList(List<T> list) {
        // Same rule as setHomeList: only null is skipped, and an empty list is stored.
        if (list == null)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("AllHomeList", config);
        editor.commit();
    }

    public <T> List<T> getAllHomeList() {
        List<T> config = new ArrayList<>();
        // Reads AllHomeList, the key that setAllHomeList and saveAllKeys write.
        String custom = prefs.getString("AllHomeList", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    public void setAllHomeTabList(List<HomeTab> list) {
        // Gson writes each HomeTab's name, code and selected fields and leaves out null fields, so
        // a tab whose selected was never set reads back with selected null.
        if (list == null)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("AllHomeTabList", config);
        editor.commit();
    }

    public List<HomeTab> getAllHomeTabList() {
        List<HomeTab> config = new ArrayList<>();
        String custom = prefs.getString("AllHomeTabList", null);
        if (custom == null)
            return config;
        // The concrete TypeToken<List<HomeTab>> lets Gson build HomeTab objects from the stored
        // array.
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<HomeTab>>() {
        }.getType());
        return config;
    }

    public <T> List<T> getRecentCoinList() {
        List<T> config = new ArrayList<>();
        // Backs getSearchHistory as well; a key that was never written gives an empty list.
        String custom = prefs.getString("RecentCoinList", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    public <T> void setRecentCoinList(List<T> list) {
        if (list == null)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("RecentCoinList", config);
        editor.commit();
    }

    public <T> List<T> getAllCoinList() {
        List<T> config = new ArrayList<>();
        // Reads AllCoinList, which is separate from the "coinList" key behind getCoinList.
        String custom = prefs.getString("AllCoinList", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    public <T> void setAllCoinList(List<T> list) {
        if (list == null)
            return;
        // Unlike the other list setters, serialisation is wrapped in try, so a failure is printed
        // and the previous AllCoinList stays stored.
        Gson gson = new Gson();
        //转换成json数据，再保存
        try {
            String config = gson.toJson(list);
            editor.putString("AllCoinList", config);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Float getScaleX() {
        // Defaults to 1f and is returned boxed; getMscale reads and saveMainChartState writes this
        // key.
        return prefs.getFloat("ScaleX", 1f);
    }

    public void setScaleX(float scaleX) {
        editor.putFloat("ScaleX", scaleX);
        editor.commit();
    }

    public Long getOpenAppTime() {
        // Defaults to 0L; getLastVersionCheckTime and setLastVersionPromptTime use this same key.
        return prefs.getLong("OpenAppTime", 0L);
    }

    public void setOpenAppTime(long openAppTime) {
        editor.putLong("OpenAppTime", openAppTime);
        editor.commit();
    }

    public Long getPushTime() {
        // The key is the lower-case "pushTime", unlike most keys here.
        return prefs.getLong("pushTime", 0L);
    }

    public void setPushTime(long pushTime) {
        editor.putLong("pushTime", pushTime);
        editor.commit();
    }


    public String getRefreshToken() {
        // Stored and returned as given, without passing through AesCipher.
        return prefs.getString("RefreshToken", "");
    }

    public void setRefreshToken(String refreshToken) {
        editor.putString("RefreshToken", refreshToken);
        editor.commit();
    }

    public boolean isGateSwitch() {
        return prefs.getBoolean("GateSwitch", true);
    }

    public void setGateSwitch(boolean gateSwitch) {
        editor.putBoolean("GateSwitch", gateSwitch);
        editor.commit();
    }

    public boolean isNotification() {
        // Defaults to true; shouldShowPermissionPrompt and setPermissionPrompted share this key.
        return prefs.getBoolean("Notification", true);
    }

    public void setNotification(boolean notification) {
        editor.putBoolean("Notification", notification);
        editor.commit();
    }

    public String getEventId() {
        return prefs.getString("EventID", "");
    }

    public void setEventId(String eventId) {
        editor.putString("EventID", eventId);
        editor.commit();
    }

    public String getJGRegisterId() {
        // The key is spelled JGregisterID, with that exact casing.
        return prefs.getString("JGregisterID", "");
    }

    public void setJGRegisterId(String id) {
        editor.putString("JGregisterID", id);
        editor.commit();
    }

    public String getLastPageName() {
        // Defaults to "home_indic" when no page has been stored.
        return prefs.getString("LastPage_name", "home_indic");
    }

    public void setLastPageName(String lastPageName) {
        editor.putString("LastPage_name", lastPageName);
        editor.commit();
    }

    public String getPortfolioId() {
        // The default is the string "0", not a number; the selected-portfolio aliases use this
        // key.
        return prefs.getString("PortfolioId", "0");
    }

    public void setPortfolioId(String portfolioId) {
        editor.putString("PortfolioId", portfolioId);
        editor.commit();
    }

    /**
     * 获取市场
     */
    public <T> List<T> getMarketExList() {
        List<T> config = new ArrayList<>();
        String custom = prefs.getString("MarketExList", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    /**
     * 设置市场
     */
    public <T> void setMarketExList(List<T> list) {
        // Unlike setHomeList, an empty list is also skipped, so the last non-empty market list
        // stays stored and cannot be cleared through this method.
        if (list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("MarketExList", config);
        editor.commit();
    }

    /**
     * 获取涨幅交易所列表
     */
    public <T> List<T> getGainersExList() {
        List<T> config = new ArrayList<>();

        String custom = prefs.getString("GainersExList", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    /**
     * 设置涨幅交易所列表
     */
    public <T> void setGainersExList(List<T> list) {
        // Null and empty lists are both ignored, keeping the previous GainersExList.
        if (list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();

        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("GainersExList", config);
        editor.commit();
    }

    /**
     * 获取所有交易所
     */
    public <T> List<T> getAllExList() {
        List<T> config = new ArrayList<>();

        String custom = prefs.getString("AllExList", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    /**
     * 设置所有交易所
     */
    public <T> void setAllExList(List<T> list) {
        // Null and empty lists are both ignored, keeping the previous AllExList.
        if (list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("AllExList", config);
        editor.commit();
    }

    /**
     * 获取币
     */
    public <T> List<T> getCoinList() {
        List<T> config = new ArrayList<>();

        // Key "coinList" starts with a lower-case letter; the coin-option and symbol aliases read
        // it.
        String custom = prefs.getString("coinList", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    public <T> void setCoinList(List<T> list) {
        // Null and empty lists leave the stored list unchanged, so every coin-list alias setter
        // inherits this rule.
        if (list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("coinList", config);
        editor.commit();
    }

    /**
     * 获取资讯
     */
    public <T> List<T> getNewsList() {
        List<T> config = new ArrayList<>();

        String custom = prefs.getString("NewsList", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    public <T> void setNewsList(List<T> list) {
        // Null and empty lists are skipped, keeping the previous NewsList.
        if (list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("NewsList", config);
        editor.commit();
    }

    /**
     * 获取市场排序
     */
    public boolean isMarketSort() {
        // Defaults to false when unset.
        return prefs.getBoolean("MarketSort", false);
    }

    /**
     * 设置市场排序
     */
    public void setMarketSort(boolean sort) {
        editor.putBoolean("MarketSort", sort);
        editor.commit();
    }

    public void setIndexModel(List<EndpointInfo> list) {
        // Null and empty lists are ignored; setIndicatorConfigs and setSubIndicatorList follow the
        // same rule.
        if (list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("IndexModel", config);
        editor.commit();
    }

    public List<EndpointInfo> getIndexModel() {
        List<EndpointInfo> config = new ArrayList<>();

        String custom = prefs.getString("IndexModel", null);
        if (custom == null)
            return config;
        // The concrete TypeToken<List<EndpointInfo>> lets Gson build EndpointInfo objects from the
        // stored JSON.
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<EndpointInfo>>() {
        }.getType());
        return config;
    }

    /**
     * 保存集合
     *
     * @param map
     */
    public void saveIntMap(Map<String, Integer> map, String key) {
        // Packs every entry into one JSONObject wrapped in a one-element array, e.g. {a=5, b=9} is
        // stored as [{"a":5,"b":9}], the shape readIntMap parses; the map must be non-null because
        // entrySet is called on it directly.
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
        Map.Entry<String, Integer> entry;
        JSONObject js = new JSONObject();
        while (it.hasNext()) {
            entry = it.next();
            try {
                // An entry that JSONObject.put rejects is skipped, and the remaining entries are
                // still saved.
                js.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // 写入失败的项忽略
            }
        }
        // Wrapping the object in an array keeps the stored text in the format readIntMap,
        // getAggMap and getFinalsMap expect.
        jsonArray.put(js);
        editor.putString(key, jsonArray.toString());
        editor.commit();
    }

    /**
     * 返回保存的HashMap。。
     *
     */
    public Map<String, Integer> getIntMap(String key) {
        // Reads whatever key the caller names, so the indicator and settings aliases below each
        // reach their own preferences entry.
        return readIntMap(key);
    }

    public void setIntMap(Map<String, Integer> map, String key) {
        saveIntMap(map, key);
    }

    public Map<String, Integer> getAggMap() {
        Map<String, Integer> aggMap = new HashMap<String, Integer>();
        // When AggMap was never written, parsing fails in the catch and an empty map is returned.
        String aggJson = prefs.getString("AggMap", "");
        try {
            JSONArray jsonArray = new JSONArray(aggJson);
            for (int j = 0; j < jsonArray.length(); j++) {
                // getJSONObject throws if an element is not an object; entries gathered before
                // that point stay in the returned map.
                JSONObject jsonObj = jsonArray.getJSONObject(j);
                JSONArray names = jsonObj.names();
                if (names != null) {
                    for (int k = 0; k < names.length(); k++) {
                        String name = names.getString(k);
                        // A value that getInt cannot read as a number ends the parse early, and
                        // the map keeps the entries read so far.
                        aggMap.put(name, jsonObj.getInt(name));
                    }
                }
            }
        } catch (JSONException e) {
            // 解析失败时返回已读取的内容
        }
        return aggMap;
    }

    public void setAggMap(Map<String, Integer> map) {
        // Same array-of-one-object layout as saveIntMap, but fixed to the AggMap key; the map must
        // not be null.
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
        Map.Entry<String, Integer> entry;
        JSONObject js = new JSONObject();
        while (it.hasNext()) {
            entry = it.next();
            try {
                js.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        jsonArray.put(js);
        editor.putString("AggMap", jsonArray.toString());
        editor.commit();
    }

    public Map<String, Boolean> getFinalsMap() {
        Map<String, Boolean> finalstest = new HashMap<String, Boolean>();
        // Reads the "finals" key; getPushSwitches and getAlertInfo both return this map.
        String priceAlert = prefs.getString("finals", "");
        try {
            JSONArray jsonArray = new JSONArray(priceAlert);
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObj = jsonArray.getJSONObject(j);
                JSONArray names = jsonObj.names();
                if (names != null) {
                    for (int k = 0; k < names.length(); k++) {
                        String name = names.getString(k);
                        // getBoolean accepts JSON booleans and the strings "true" and "false"; any
                        // other value ends the loop with the entries read so far.
                        finalstest.put(name, jsonObj.getBoolean(name));
                    }
                }
            }
        } catch (JSONException e) {
            // 解析失败时返回已读取的内容
        }
        return finalstest;
    }

    public void setFinalsMap(Map<String, Boolean> finalstest) {
        // Writes the "finals" key in the same array-of-one-object layout; setPushSwitches
        // delegates here.
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, Boolean>> it = finalstest.entrySet().iterator();
        Map.Entry<String, Boolean> entry;
        JSONObject js = new JSONObject();
        while (it.hasNext()) {
            entry = it.next();
            try {
                js.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                // 写入失败的项忽略
            }
        }
        jsonArray.put(js);
        editor.putString("finals", jsonArray.toString());
        editor.commit();
    }

    /**
     * 返回保存的HashMap。。
     *
     * @param key
     */
    private Map<String, Integer> readIntMap(String key) {
        // Same parse as getAggMap for any key, except that a failure, including a key that was
        // never saved, prints a stack trace before the partial map is returned.
        Map<String, Integer> getPriceAlert = new HashMap<String, Integer>();
        String priceAlert = prefs.getString(key, "");
        try {
            JSONArray jsonArray = new JSONArray(priceAlert);
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObj = jsonArray.getJSONObject(j);
                JSONArray names = jsonObj.names();
                if (names != null) {
                    for (int k = 0; k < names.length(); k++) {
                        String name = names.getString(k);
                        getPriceAlert.put(name, jsonObj.getInt(name));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getPriceAlert;
    }

    public Map<String, String> getCryptocurrencyMap() {
        Map<String, String> getPriceAlert = new HashMap<String, String>();
        // Reads the "Cryptocurrency" key, which getCryptocurrencyFilter also returns.
        String priceAlert = prefs.getString("Cryptocurrency", "");
        try {
            JSONArray jsonArray = new JSONArray(priceAlert);
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONObject jsonObj = jsonArray.getJSONObject(j);
                JSONArray names = jsonObj.names();
                if (names != null) {
                    for (int k = 0; k < names.length(); k++) {
                        String name = names.getString(k);
                        // getString turns any stored value into its string form, so numbers and
                        // booleans in the object still load.
                        getPriceAlert.put(name, jsonObj.getString(name));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getPriceAlert;
    }

    public void setCryptocurrencyMap(Map<String, String> getPriceAlert) {
        // Writes the "Cryptocurrency" key in the array-of-one-object layout; the map must not be
        // null.
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, String>> it = getPriceAlert.entrySet().iterator();
        Map.Entry<String, String> entry;
        JSONObject js = new JSONObject();
        while (it.hasNext()) {
            entry = it.next();
            try {
                js.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        jsonArray.put(js);
        editor.putString("Cryptocurrency", jsonArray.toString());
        editor.commit();
    }

    public List<Integer> getKlineIndex() {

        List<Integer> config = new ArrayList<>();
        // The Integer TypeToken makes Gson read each element as an Integer; all the KlineIndex
        // aliases return this list.
        String custom = prefs.getString("KlineIndex", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<Integer>>() {
        }.getType());
        return config;
    }

    public void setKlineIndex(List<Integer> list) {
        // Null and empty lists are skipped, so the last non-empty indicator list stays stored.
        if (list == null || list.size() <= 0) {
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("KlineIndex", config);
        editor.commit();
    }

    public String getKlineMain() {
        // Defaults to "MA"; every main-indicator alias reads or writes this key.
        return prefs.getString("KlineMain", "MA");
    }

    public void setKlineMain(String main) {
        editor.putString("KlineMain", main);
        editor.commit();
    }

    public String getKlineTime() {
        // Defaults to "m15"; every interval and period alias reads or writes this key.
        return prefs.getString("KlineTime", "m15");
    }

    public void setKlineTime(String time) {
        editor.putString("KlineTime", time);
        editor.commit();
    }

    public <T> List<T> getKlineTimeList() {

        List<T> config = new ArrayList<>();
        // Backs every time-list alias; getHiddenTimes and getSelectedTimeKeys return this same
        // list.
        String custom = prefs.getString("KlineTimeList", null);
        if (custom == null)
            return config;
        Gson gson = new Gson();
        //转换成列表
        config = gson.fromJson(custom, new TypeToken<List<T>>() {
        }.getType());
        return config;
    }

    public <T> void setKlineTimeList(List<T> list) {
        // Only null is skipped, so an empty interval list is stored as "[]".
        if (list == null)
            return;
        Gson gson = new Gson();
        //转换成json数据，再保存
        String config = gson.toJson(list);
        editor.putString("KlineTimeList", config);
        editor.commit();
    }

    // ---- The same stored values under the names their callers use ----

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** The uid written (encrypted) by setUid; "" when none is stored or it cannot be read. */
    public String getUserId() {
        String uid = "";
        try {
            uid = AesCipher.decrypt(prefs.getString("uid", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uid;
    }

    public String getUserSetting() {
        // Returns the decrypted uid from getUserId, not a separate settings key.
        return getUserId();
    }

    public String getPushToken() {
        return getGoogleToken();
    }

    public void setPushToken(String token) {
        setGoogleToken(token);
    }

    public void saveToken(String token) {
        // Writes GoogleToken, the same key setPushToken uses, not the encrypted "token" key that
        // setToken writes.
        setGoogleToken(token);
    }

    // The stored language (country code such as "CN", "TW", "US") under its other names.
    public String getRegion() {
        return getLanguage();
    }

    public String getCountry() {
        return getLanguage();
    }

    public String getCountryCode() {
        return getLanguage();
    }

    public String getRegionCode() {
        return getLanguage();
    }

    public String getLocale() {
        return getLanguage();
    }

    public String getArea() {
        return getLanguage();
    }

    public String getUnit() {
        // The unit and format getters below also return the stored language value, since there is
        // no separate unit key.
        return getLanguage();
    }

    public String getUnitMode() {
        return getLanguage();
    }

    public String getUnitType() {
        return getLanguage();
    }

    public String getUnitFormat() {
        return getLanguage();
    }

    public String getFormatStyle() {
        return getLanguage();
    }

    public void saveIntMapKeyed(Map<String, Integer> map, String key) {
        // Same layout and key rules as saveIntMap.
        saveIntMap(map, key);
    }

    public Map<String, Integer> getIndicatorParams(String key) {
        // getIndicatorParams and getIndicatorValues both read the caller-named key through
        // readIntMap.
        return getIntMap(key);
    }

    public Map<String, Integer> getIndicatorValues(String key) {
        return getIntMap(key);
    }

    public Map<String, Integer> getIndexMap() {
        // getIndexMap and getIndicatorMap both return the AggMap entries.
        return getAggMap();
    }

    public Map<String, Integer> getIndicatorMap() {
        return getAggMap();
    }

    public Map<String, Boolean> getPushSwitches() {
        // The push-switch pair reads and writes the "finals" map.
        return getFinalsMap();
    }

    public void setPushSwitches(Map<String, Boolean> map) {
        setFinalsMap(map);
    }

    public Map<String, String> getCryptocurrencyFilter() {
        return getCryptocurrencyMap();
    }

    public void setCryptocurrencyFilter(Map<String, String> map) {
        setCryptocurrencyMap(map);
    }

    public int getSavedTab() {
        // Returns the HomePage int, which defaults to 0.
        return getHomePage();
    }

    public List<HomeTab> getHomeTabs() {
        // All three tab-list aliases use the AllHomeTabList key; the setters skip only null.
        return getAllHomeTabList();
    }

    public void setHomeTabs(List<HomeTab> list) {
        setAllHomeTabList(list);
    }

    public void saveHomeTabs(List<HomeTab> list) {
        setAllHomeTabList(list);
    }

    public List<String> getSelectedKeys() {
        // Selected keys live under HomeList and all keys under AllHomeList, both read through the
        // generic Gson list readers.
        return getHomeList();
    }

    public void saveSelectedKeys(List<String> list) {
        setHomeList(list);
    }

    public List<String> getAllKeys() {
        return getAllHomeList();
    }

    public void saveAllKeys(List<String> list) {
        setAllHomeList(list);
    }

    /** The "new" dot on the home page, cleared once the tab editor has been opened. */
    public boolean isSpotVisible() {
        return isNewFunction();
    }

    public void setFloatWindowVisible(boolean visible) {
        // Writes NewFunction, the same flag isSpotVisible reads.
        setNewFunction(visible);
    }

    public boolean isEditMode() {
        // Defaults to false; this key is used only by this getter and setter.
        return prefs.getBoolean("EditMode", false);
    }

    public void setEditMode(boolean editMode) {
        editor.putBoolean("EditMode", editMode);
        editor.commit();
    }

    public boolean shouldShowPermissionPrompt() {
        // Reads the Notification flag, which defaults to true; setPermissionPrompted(false) writes
        // the same key and makes this return false.
        return isNotification();
    }

    public void setPermissionPrompted(boolean prompt) {
        setNotification(prompt);
    }

    public boolean isMarketNotifyOn() {
        // Defaults to true when unset.
        return prefs.getBoolean("MarketNotify", true);
    }

    public void setMarketNotify(boolean notify) {
        editor.putBoolean("MarketNotify", notify);
        editor.commit();
    }

    public long getLastVersionCheckTime() {
        // Unboxes the Long from getOpenAppTime, whose default of 0L means it is never null here.
        return getOpenAppTime();
    }

    public void setLastVersionPromptTime(Long time) {
        // A null time throws NullPointerException when it is unboxed for setOpenAppTime.
        setOpenAppTime(time);
    }

    public long getLastTopicSyncTime() {
        // Defaults to 0L before any sync time has been stored.
        return prefs.getLong("TopicSyncTime", 0L);
    }

    public void setLastTopicSyncTime(Long time) {
        // The Long is unboxed for putLong, so a null argument throws before anything is written.
        editor.putLong("TopicSyncTime", time);
        editor.commit();
    }

    public boolean isKeepScreenOn() {
        // Reads the Bright key, which defaults to false.
        return isBright();
    }

    public boolean isFloatingWindowOn() {
        return isFloatingWindow();
    }

    public void setFloatingWindowOn(boolean on) {
        setFloatingWindow(on);
    }

    public boolean isFloatLocked() {
        return isFloatLock();
    }

    public void setFloatLocked(boolean locked) {
        setFloatLock(locked);
    }

    public void setFloatX(int x) {
        // setFloatX and setFloatY write PopX and PopY, which default to 0 and 300.
        setPopX(x);
    }

    public void setFloatY(int y) {
        setPopY(y);
    }

    public boolean isFloatingAbbreviation() {
        return isAbbreviation();
    }

    public void setFloatingAbbreviation(boolean abbreviation) {
        setAbbreviation(abbreviation);
    }

    public boolean isFloatingUpAndDown() {
        return isFloatingUpDown();
    }

    public void setFloatingUpAndDown(boolean upDown) {
        setFloatingUpDown(upDown);
    }

    public int getFloatingType() {
        return getFloatingDataType();
    }

    public void setFloatingType(int type) {
        setFloatingDataType(type);
    }

    public int getFloatingFontSize() {
        return getPopFontSize();
    }

    public int getFloatingProgress() {
        // Returns PopAlpha, which defaults to 200.
        return getPopAlpha();
    }

    public boolean getAlertFlag() {
        // Defaults to true; AlertEnabled is separate from the "finals" map that getAlertInfo
        // returns.
        return prefs.getBoolean("AlertEnabled", true);
    }

    public void setAlertEnabled(boolean enabled) {
        editor.putBoolean("AlertEnabled", enabled);
        editor.commit();
    }

    public Map<String, Boolean> getAlertInfo() {
        return getFinalsMap();
    }

    public boolean isSoundEnabled() {
        return isMusicSwitch();
    }

    public void setSoundEnabled(boolean enabled) {
        setMusicSwitch(enabled);
    }

    /**
     * The theme choice of ThemeActivity (Theme). NightModeManager is left to ThemeActivity: it
     * compares the choice with NightModeManager to decide whether to switch and restart.
     */
    public void saveNightMode(boolean nightMode) {
        // Stored under isTheme, the same key setTheme writes.
        setTheme(nightMode);
    }

    // K-line chart settings under their other names.
    public String getMainIndicator() {
        return getKlineMain();
    }

    public String getMainIndex() {
        return getKlineMain();
    }

    public String getMainIndicatorName() {
        return getKlineMain();
    }

    public void saveMainIndicator(String main) {
        setKlineMain(main);
    }

    public void setMainIndicator(String main) {
        setKlineMain(main);
    }

    public void saveMainIndex(String main) {
        setKlineMain(main);
    }

    public String getInterval() {
        // Returns KlineTime, which defaults to "m15".
        return getKlineTime();
    }

    public void saveInterval(String time) {
        setKlineTime(time);
    }

    public void saveKlineInterval(String time) {
        setKlineTime(time);
    }

    public void setKlineInterval(String time) {
        setKlineTime(time);
    }

    public void saveKlinePeriod(String time) {
        setKlineTime(time);
    }

    public void setPeriod(String time) {
        setKlineTime(time);
    }

    public List<String> getHomeTimes() {
        return getKlineTimeList();
    }

    public List<String> getKlineTimes() {
        return getKlineTimeList();
    }

    public List<String> getSelectedTimeKeys() {
        return getKlineTimeList();
    }

    public List<String> getHiddenTimes() {
        return getKlineTimeList();
    }

    /**
     * Only null is skipped, so an empty list is stored.
     */
    public void setHomeTimes(List<String> list) {
        setKlineTimeList(list);
    }

    public List<Integer> getChildDrawList() {
        return getKlineIndex();
    }

    public List<Integer> getIndicatorIds() {
        return getKlineIndex();
    }

    public List<Integer> getSubIndexes() {
        return getKlineIndex();
    }

    public List<Integer> getSubIndicators() {
        return getKlineIndex();
    }

    public void setChildDrawList(List<Integer> list) {
        // Null and empty lists leave the stored indicator ids unchanged.
        setKlineIndex(list);
    }

    public List<EndpointInfo> getIndexList() {
        // All three getters return the IndexModel list of EndpointInfo.
        return getIndexModel();
    }

    public List<EndpointInfo> getIndicators() {
        return getIndexModel();
    }

    public List<EndpointInfo> getIndicatorConfigs() {
        return getIndexModel();
    }

    public void setIndicatorConfigs(List<EndpointInfo> list) {
        // Null and empty lists are ignored, as in setIndexModel.
        setIndexModel(list);
    }

    public void setSubIndicatorList(List<EndpointInfo> list) {
        setIndexModel(list);
    }

    public Float getMscale() {
        // Returns ScaleX, which defaults to 1f.
        return getScaleX();
    }

    // Kline indicator settings (periods, colours, widths per indicator name) and chart lists under the
    // names the chart screens use.
    public Map<String, Integer> getIndicatorSettings(String name) {
        return getIntMap(name);
    }

    public Map<String, Integer> loadSettings(String name) {
        return getIntMap(name);
    }

    public void saveIndicatorSettings(Map<String, Integer> map, String name) {
        // Each name is its own preferences key holding [{...}] text, so a name equal to a fixed
        // key used elsewhere in this class would overwrite that value.
        saveIntMap(map, name);
    }

    public void saveSettings(Map<String, Integer> map, String name) {
        saveIntMap(map, name);
    }

    /** Coin/USD unit per indicator id ("26" -> 0 coin, else USD). */
    public Map<String, Integer> getIndicatorParams() {
        return getAggMap();
    }

    public List<String> getSelectedIntervals() {
        // Each interval alias reads the same KlineTimeList.
        return getKlineTimeList();
    }

    public List<String> getKlineIntervals() {
        return getKlineTimeList();
    }

    public List<String> getKlineTimeKeys() {
        return getKlineTimeList();
    }

    public void saveSelectedIntervals(List<String> keys) {
        // Only null is skipped for KlineTimeList, so an empty selection is stored.
        setKlineTimeList(keys);
    }

    public void saveKlineIntervals(List<String> keys) {
        setKlineTimeList(keys);
    }

    public String getDefaultPeriod() {
        // Returns KlineTime, which defaults to "m15".
        return getKlineTime();
    }

    public List<Integer> getSelectedIndicatorIds() {
        return getKlineIndex();
    }

    public void saveChildDrawList(List<Integer> list) {
        setKlineIndex(list);
    }

    public void saveMainChartState(float scale) {
        // Persists the scale under ScaleX, which getMscale reads back.
        setScaleX(scale);
    }

    public String getOpenKline() {
        // Returns LastKline, which defaults to "".
        return getLastKline();
    }

    public void saveOpenKline(String openKline) {
        setLastKline(openKline);
    }

    public boolean isSubChartHeightLimited() {
        // All three getters return the SubScall flag.
        return isSubScall();
    }

    public boolean isSubScrollable() {
        return isSubScall();
    }

    public boolean isRollEnabled() {
        return isSubScall();
    }

    public void setRollEnabled(boolean roll) {
        setSubScall(roll);
    }

    public int getChartHeight() {
        // Returns the OrderHeight int, which defaults to 0.
        return getOrderHeight();
    }

    public void setChartHeight(int height) {
        setOrderHeight(height);
    }

    public boolean isFavorite() {
        // isFavorite and isEnabled both return the login flag.
        return isLogin();
    }

    public boolean isEnabled() {
        return isLogin();
    }

    // The coin symbol list under its other names.
    public List<String> getCoinOptions() {
        return getCoinList();
    }

    public List<String> getSymbolList() {
        return getCoinList();
    }

    public List<String> getCoinSymbols() {
        return getCoinList();
    }

    public void saveCoinOptions(List<String> list) {
        // Every coin-list setter here goes through setCoinList, so null and empty lists are
        // ignored.
        setCoinList(list);
    }

    public void setCoinSymbols(List<String> list) {
        setCoinList(list);
    }

    public void saveCoinList(List<String> list) {
        setCoinList(list);
    }

    public void setCoins(List<String> list) {
        setCoinList(list);
    }

    public List<String> getSearchHistory() {
        // Search history is the RecentCoinList key; its setter skips only null.
        return getRecentCoinList();
    }

    public void saveSearchHistory(List<String> list) {
        setRecentCoinList(list);
    }

    public String getSelectedPortfolioId() {
        // Returns PortfolioId, which defaults to the string "0".
        return getPortfolioId();
    }

    public void setSelectedPortfolioId(String id) {
        setPortfolioId(id);
    }

    public void savePortfolioId(String id) {
        setPortfolioId(id);
    }

    public boolean isAssetVisible() {
        // Returns ShowInvesment, which defaults to true.
        return isShowInvesment();
    }

    public void saveAssetVisible(boolean visible) {
        setShowInvesment(visible);
    }

}
