package app.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.fenlezo.androidapp.base.MyApplication;

import config.LanguageUtils;
import core.ContextHolder;
import app.settings.AppPreferences;

import d9.b0_2;
import d9.d0_2;
import d9.e_2;
import d9.f_2;
import d9.s_2;
import d9.z_2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    private static EventTracker instance = null;
    private static Context appContext = null;
    private static AppPreferences configStore = null;
    private z_2 httpClient;
    private String currentPage = "home_indic";
    private static String deviceId;
    private static String appVersion = "";
    private static String language = "en";
    /**
     * Version and language are refreshed on every call, and the device id is read until it is
     * non-empty. The instance is built only once, so later contexts are ignored.
     */
    public static EventTracker getInstance(Context appContext) {
        try {
            appVersion = AppUtils.getAppVersion(appContext);
            language = LanguageUtils.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (TextUtils.isEmpty(deviceId)) {
                // configStore is set only here. If it stays null, the app_exit branch in trackPage
                // throws, the exception is caught, and the event is still sent.
                configStore = MyApplication.getInstance().getPreferences();
                deviceId = configStore.getEventId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance == null) {
            instance = new EventTracker(appContext);
        }
        return instance;
    }

    private EventTracker(Context appContext) {
        this.appContext = appContext;
        this.httpClient = new z_2.a_2()
                .g(true)
                .a(new DecryptInterceptor())
                .h(true)
                .c();
    }

    public void sendGetRequest(String tag,String url, HashMap<String, String> params, RequestCallback callback) {
        String token = AppPreferences.getInstance(ContextHolder.getContext()).getToken();
        String langType = String.valueOf(AppPreferences.getInstance(ContextHolder.getContext()).getLanguage());
        String str = "en";
        // CN maps to zh, JP to ja and TW to zhjw. US and any other value give en.
        if (langType.equals("CN")) {
            str = "zh";
        } else if (langType.equals("US")) {
            str = "en";
        } else if (langType.equals("JP")) {
            str = "ja";
        }else if (langType.equals("TW")){
            str = "zhjw";
        }
        String language = str;
        // This writes into the caller's map and makes it non-empty, so a query is always appended.
        // Null params throws.
        params.put("from", "android");
        if (!params.isEmpty()) {
            StringBuffer param = new StringBuffer(url);
            param.append('?');
            for (Map.Entry<String, String> entry : params.entrySet()) {
                param.append(entry.getKey());
                param.append('=');
                param.append(entry.getValue());
                param.append('&');
            }
            param.deleteCharAt(param.length() - 1);
            url = param.toString();
        }
        b0_2.a_2 builder = new b0_2.a_2()
                .j(url);
        builder.a("User-Agent",Build.MANUFACTURER + "/" + Build.MODEL);
        builder.a("obe", token);
        builder.a("language",language);
        builder.a("Connection", "keep-alive");
        builder.e("GET",null);
        builder.a("process", "true");
        b0_2 request = builder.b();
        httpClient.a(request).enqueue(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                callback.onFailure2(e);
            }

            @Override
            public void onResponse(e_2 call, d0_2 response) throws IOException {
                callback.onResponse2(response,tag);
            }
        });
    }

    public void trackPage(String pageName, Boolean isActiveEnter) {
        String url = "";
        try {
            // The url is built before the checks below. An exception in them, such as from a null
            // pageName or isActiveEnter, is caught and this url is still sent.
            url = "https://app-ev.example/api/event" + "?from=android&app_version=" + appVersion + "&device_id=" + deviceId + "&device_os=" + Build.VERSION.RELEASE + "&device_model=" + Build.MANUFACTURER + "/" + Build.MODEL + "&page_name=" + pageName;
            // A repeat of the current page is dropped unless it is an active entry. Active entries
            // always send and add active=1.
            if (!TextUtils.isEmpty(pageName) && pageName.equals(currentPage) && !isActiveEnter) {
                return;
            }
            // app_exit saves the current page as the last page name and leaves currentPage
            // unchanged.
            if (!pageName.equals("app_exit")) {
                currentPage = pageName;
            } else {
                configStore.setLastPageName(currentPage);
            }
            if (isActiveEnter) {
                url += "&active=1";
                currentPage = pageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        b0_2.a_2 builder = new b0_2.a_2()
                .j(url);
        builder.a("language",language);
        builder.a("Connection", "keep-alive");
        builder.e("GET",null);
        b0_2 request = builder.b();
        httpClient.a(request).enqueue(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                // Failed page events are ignored
            }

            @Override
            public void onResponse(e_2 call, d0_2 response) throws IOException {
                // The body is read and discarded.
                String responseData = response.a().string();
            }
        });
    }

    /**
     * Unlike sendGetRequest, token and language come from the caller. Params also gain "from"; a
     * null map throws inside the try, so the form is sent empty.
     */
    public void sendPostRequest(String tag,String token,String language, String url, HashMap<String, String> params, RequestCallback callback) {
        s_2.a_2 formBuilder = new s_2.a_2();
        try {
            params.put("from", "android");
            if (!params.isEmpty()) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    formBuilder.a(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        s_2 formBody = formBuilder.c();
        b0_2.a_2 builder = new b0_2.a_2()
                .f(formBody)
                .j(url);
        builder.a("User-Agent",Build.MANUFACTURER + "/" + Build.MODEL);
        builder.a("Content-Type","application/x-www-form-urlencoded; charset=UTF-8");
        builder.a("obe",token);
        builder.a("language",language);
        builder.a("Connection", "keep-alive");
        builder.a("process", "true");
        b0_2 request = builder.b();
        httpClient.a(request).enqueue(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                callback.onFailure2(e);
            }

            @Override
            public void onResponse(e_2 call, d0_2 response) throws IOException {
                callback.onResponse2(response,tag);
            }
        });
    }

    /**
     * The tag given with a request comes back with its response, so one callback can tell requests
     * apart.
     */
    public interface RequestCallback {
        void onFailure2(IOException e);

        void onResponse2(d0_2 response, String tag) throws IOException;
    }
}
