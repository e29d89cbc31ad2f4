/*
 * Language picker. initViews themes the header and list divider by night mode, fills a one-column
 * list with fourteen language names, and highlights the row that matches the stored country code.
 * A tap while a network connection exists does several things in turn: it switches the app locale
 * and stores the new country code. It also rebuilds the push switch map so that only the chosen
 * language topic is on, then updates push topics and posts the language code to the server.
 * Finally it relabels the stored indicator configs, destroys the float window and reopens the main
 * screen. With no network, a tap only shows a toast.
 */
package com.fenlezo.androidapp.app.settings.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenlezo.androidapp.app.data.adapter.NewLanguageAdapter;
import com.fenlezo.androidapp.base.BaseActivity;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.xiandanxiaohai.AndroidBybt.R;

import config.EnvironmentConfig;

import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.common.net.NetworkUtils;

import push.AlertNotifier;

import app.util.EventTracker;
import app.util.IndicatorConfigs;
import app.util.MainNavigator;

/**
 * 语言选择页面
 */
public class LanguageActivity extends BaseActivity {

    /**
     * Bound as optional, so the field stays null if the layout lacks this id.
     */
    @BindView(R.id.recyclerView)
    @Nullable
    RecyclerView recyclerView;

    /**
     * Hex colour string for Color.parseColor, chosen by night mode in initViews.
     */
    private String dividerColor;

    /**
     * Applies the locale, e.g. ("zh", "TW"), then opens the main activity; each matched branch of
     * the click handler calls this, and the handler opens the main activity again after its
     * remaining steps.
     */
    private void switchLanguage(String type, String country) {
        EnvironmentConfig.setLocale(new Locale(type, country), true);
        MainNavigator.openMainActivity(this);
    }

    @Override
    protected void initViews() {
        if (MyApplication.isNightMode) {
            dividerColor = "#23252E";
            titleView.setIvBackImg(R.mipmap.return_icon_n);
        } else {
            titleView.setIvBackImg(R.mipmap.return_icon);
            dividerColor = "#EBEBEB";
        }
        titleView.setTitle(R.string.Language);

        EventTracker eventTracker = EventTracker.getInstance(this);

        // Display names in list order. A name's index is the position used by setSelectedPosition
        // below, and the click handler matches on the name, so adding or reordering a language
        // means updating both chains.
        List<String> languages = new ArrayList<>();
        languages.add("English");
        languages.add("简体中文");
        languages.add("繁體中文");
        languages.add("日本語");
        languages.add("한국의");
        languages.add("Русский");
        languages.add("Deutsch");
        languages.add("Türkçe");
        languages.add("Tiếng Việt");
        languages.add("Español");
        languages.add("Bahasa Indonesia");
        languages.add("Nederlands");
        languages.add("Português");
        languages.add("Français");
        NewLanguageAdapter languageAdapter = new NewLanguageAdapter(MyApplication.isNightMode);
        // A span count of 1 gives one item per row, a plain vertical list.
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 1);
        DividerDecoration itemDecoration = new DividerDecoration(Color.parseColor(dividerColor), 1);
        recyclerView.addItemDecoration(itemDecoration);
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(languageAdapter);
        languageAdapter.setList(languages);

        // Maps the stored country code to a row index, e.g. "TW" selects 2 (繁體中文) and "FR" selects
        // 13; an unrecognised code highlights no row.
        String language = userInfo.getLanguage();     //获取语言
        if (language.equals("CN")) {          //中文
            languageAdapter.setSelectedPosition(1);
        } else if (language.equals("US")) {  //英文
            languageAdapter.setSelectedPosition(0);
        } else if (language.equals("JP")) {   //日文
            languageAdapter.setSelectedPosition(3);
        } else if (language.equals("TW")) {   //繁体
            languageAdapter.setSelectedPosition(2);
        } else if (language.equals("KR")) {   //韩文
            languageAdapter.setSelectedPosition(4);
        } else if (language.equals("RU")) {   //俄文
            languageAdapter.setSelectedPosition(5);
        } else if (language.equals("DE")) {   //德语
            languageAdapter.setSelectedPosition(6);
        } else if (language.equals("TR")) {   //土语
            languageAdapter.setSelectedPosition(7);
        } else if (language.equals("VN")) {   //越南
            languageAdapter.setSelectedPosition(8);
        } else if (language.equals("ES")) {   //西班牙
            languageAdapter.setSelectedPosition(9);
        } else if (language.equals("ID")) {   //印尼
            languageAdapter.setSelectedPosition(10);
        } else if (language.equals("NL")) {   //荷兰
            languageAdapter.setSelectedPosition(11);
        } else if (language.equals("PT")) {   //葡萄牙
            languageAdapter.setSelectedPosition(12);
        } else if (language.equals("FR")) {   //法语
            languageAdapter.setSelectedPosition(13);
        }
        // Only the listener setup is inside this try; the selection code above is not.
        try {
            languageAdapter.setOnItemClickListener(new OnItemClickListener() {
                // The push-topic / server language key: simplified Chinese, Japanese and
                // traditional Chinese set their own; every other language uses "en".
                private String languageCode = "en";

                // Runs only with a network connection. It moves the highlight, then matches the
                // tapped name to set the locale, the stored country code and, for the three
                // languages with their own topic, languageCode.
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (NetworkUtils.isNetworkConnected(LanguageActivity.this)) {
                        languageAdapter.setSelectedPosition(position);
                        languageAdapter.notifyDataSetChanged();
                        boolean allRedOrAllGreen = false;
                        // Reset on every tap because the field outlives a single click; without
                        // it, a tap on Korean after Japanese would keep "ja".
                        languageCode = "en";
                        if (languages.get(position).equals("简体中文")) {
                            userInfo.setLanguage("CN");
                            languageCode = "zh";
                            // Only simplified Chinese keeps the stored AllRedOrAllGreen switch;
                            // every other choice writes false for it below.
                            allRedOrAllGreen = (Boolean) userInfo.getPushSwitches().get("AllRedOrAllGreen");
                            switchLanguage(languageCode, "CN");
                        } else if (languages.get(position).equals("English")) {
                            userInfo.setLanguage("US");
                            languageCode = "en";
                            switchLanguage(languageCode, "US");
                        } else if (languages.get(position).equals("日本語")) {
                            switchLanguage("ja", "JP");
                            languageCode = "ja";
                            userInfo.setLanguage("JP");
                        } else if (languages.get(position).equals("繁體中文")) {
                            switchLanguage("zh", "TW");
                            languageCode = "zhjw";
                            userInfo.setLanguage("TW");
                        } else if (languages.get(position).equals("한국의")) {
                            switchLanguage("ko", "KR");
                            userInfo.setLanguage("KR");
                        } else if (languages.get(position).equals("Русский")) {
                            switchLanguage("ru", "RU");
                            userInfo.setLanguage("RU");
                        } else if (languages.get(position).equals("Deutsch")) {
                            switchLanguage("de", "DE");
                            userInfo.setLanguage("DE");
                        } else if (languages.get(position).equals("Türkçe")) {
                            switchLanguage("tr", "TR");
                            userInfo.setLanguage("TR");
                        } else if (languages.get(position).equals("Tiếng Việt")) {
                            switchLanguage("vi", "VN");
                            userInfo.setLanguage("VN");
                        } else if (languages.get(position).equals("Español")) {
                            switchLanguage("es", "ES");
                            userInfo.setLanguage("ES");
                        } else if (languages.get(position).equals("Bahasa Indonesia")) {
                            // Uses Locale's legacy language code "in" for Indonesian, with country
                            // "ID".
                            switchLanguage("in", "ID");
                            userInfo.setLanguage("ID");
                        } else if (languages.get(position).equals("Nederlands")) {
                            switchLanguage("nl", "NL");
                            userInfo.setLanguage("NL");
                        } else if (languages.get(position).equals("Português")) {
                            switchLanguage("pt", "PT");
                            userInfo.setLanguage("PT");
                        } else if (languages.get(position).equals("Français")) {
                            switchLanguage("fr", "FR");
                            userInfo.setLanguage("FR");
                        }

                        // Rebuilds the switch map so the four language topic keys are off and the
                        // chosen code is on. Example: Korean leaves languageCode as "en", so the
                        // map ends with zh, ja and zhjw false, en true and AllRedOrAllGreen false;
                        // any other keys are left unchanged.
                        Map<String, Boolean> alertMap = userInfo.getPushSwitches();
                        alertMap.put("zh", false);
                        alertMap.put("en", false);
                        alertMap.put("ja", false);
                        alertMap.put("zhjw", false);
                        alertMap.put("AllRedOrAllGreen", allRedOrAllGreen);
                        alertMap.put(languageCode, true);
                        userInfo.setPushSwitches(alertMap);
                        // Collects every key that is now false, including non-language switches
                        // already off, as the topics passed to subscribeTopics.
                        Set<String> disabledTopics = new HashSet<>();
                        for (String key : alertMap.keySet()) {
                            if (!alertMap.get(key)) {
                                disabledTopics.add(key);
                            }
                        }
                        AlertNotifier.subscribeTopics(userInfo.getPushToken(), disabledTopics, false); //切换语言，需要将之前的推送关闭
                        // Runs after the unsubscribe call above and passes the full map with the
                        // chosen code.
                        AlertNotifier.updateTopics(LanguageActivity.this, alertMap, languageCode, true);
                        // The parameter map is empty and languageCode goes as its own argument;
                        // both callbacks are empty, so the reply and any IOException are ignored.
                        HashMap<String, String> params1 = new HashMap<>();
                        eventTracker.sendPostRequest("", userInfo.getToken(), languageCode, "https://api.service.example/community/api/user/update/language", params1, new EventTracker.RequestCallback() {
                            @Override
                            public void onResponse2(Response response, String tag) throws IOException {

                            }

                            @Override
                            public void onFailure2(IOException e) {

                            }
                        });

                        /**
                         * 切换语言，持久化中的标签也要变
                         */

                        userInfo.setIndicatorConfigs(IndicatorConfigs.attachLabels(userInfo.getIndicatorConfigs()));

                        // Destroys the float window before the main screen is opened again.
                        com.yhao.floatwindow.FloatWindow.destroy();

                        //打开主页
                        MainNavigator.openMainActivity(LanguageActivity.this);
                    } else {
                        // Without a network nothing changes, not even the highlighted row.
                        Toast.makeText(LanguageActivity.this, getString(R.string.network_un), Toast.LENGTH_SHORT).show();
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only defers to BaseActivity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the activity_language layout, which holds the recyclerView list.
     */
    @Override
    protected void initData() {
        setContentView(R.layout.activity_language);
    }
}
