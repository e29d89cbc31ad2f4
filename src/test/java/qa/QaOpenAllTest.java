package qa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/** THROWAWAY QA: opens every manifest activity and the tab pages; records exceptions (also printed ones). */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QaOpenAllTest {
    static final String SHOTS = System.getProperty("qashots", "/tmp/qa-shots");

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() throws Exception {
        List<Object[]> out = new ArrayList<>();
        String only = System.getProperty("qaonly");
        String m = new String(Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()), StandardCharsets.UTF_8);
        Matcher mm = Pattern.compile("<activity android:name=\"([^\"]+)\"").matcher(m);
        while (mm.find()) {
            String n = mm.group(1);
            if (only == null || n.matches(".*(" + only + ").*")) out.add(new Object[]{n});
        }
        for (String t : new String[]{"tab:0", "tab:1", "tab:2", "tab:3", "tab:4"}) {
            if (only == null || t.matches(".*(" + only + ").*")) out.add(new Object[]{t});
        }
        return out;
    }

    private final String name;
    private PrintStream oldErr;
    private ByteArrayOutputStream err;

    public QaOpenAllTest(String name) {
        this.name = name;
    }

    @Before
    public void setUp() {
        BackendServer.start();
        oldErr = System.err;
        err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(new TeeStream(oldErr, err), true));
    }

    @After
    public void tearDown() {
        System.setErr(oldErr);
    }

    static class TeeStream extends java.io.OutputStream {
        final java.io.OutputStream a, b;
        TeeStream(java.io.OutputStream a, java.io.OutputStream b) { this.a = a; this.b = b; }
        @Override public void write(int c) throws java.io.IOException { a.write(c); b.write(c); }
        @Override public void write(byte[] x, int o, int l) throws java.io.IOException { a.write(x, o, l); b.write(x, o, l); }
    }

    static void idle(int rounds) {
        for (int k = 0; k < rounds; k++) {
            try { Thread.sleep(40); } catch (InterruptedException e) { }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    Intent intentFor(Class<?> cls) throws Exception {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        String s = cls.getSimpleName();
        Gson g = new Gson();
        switch (s) {
            case "FundRateChartActivity": i.putExtra("ex", "Binance").putExtra("coin", "BTC").putExtra("type", "U"); break;
            case "AddTransactionActivity": i.putExtra("coin", "BTC").putExtra("tradeId", "").putExtra("price", "64250.5").putExtra("id", "1")
                    .putExtra("type", "add").putExtra("Amount", "0").putExtra("transactionType", "buy").putExtra("transactionTime", ""); break;
            case "AssetProportionActivity": i.putExtra("id", "1").putExtra("coin", "BTC"); break;
            case "EditorNameActivity": i.putExtra("name", "").putExtra("type", "create").putExtra("id", ""); break;
            case "SearchActivity": i.putExtra("id", "1"); break;
            case "IndicatorsSettingActivity": i.putExtra("type", "contract"); break;
            case "KlineSearchActivity": i.putExtra("type", "fragment"); break;
            case "LiqMapSearchActivity": i.putExtra("type", "coin"); break;
            case "MaSettingActivity": i.putExtra("Indicators", "MA"); break;
            case "NewAlarmActivity": i.putExtra("coin", "BTC"); break;
            case "MarketSearchActivity": i.putStringArrayListExtra("collectionSymbol", new ArrayList<>()).putExtra("type", "market"); break;
            case "BaseHyperliquidActivity": i.putExtra("userId", "0x1111aaaa").putExtra("Remark", ""); break;
            case "CollectionCoinActivity": i.putStringArrayListExtra("allSymbol", new ArrayList<>(Arrays.asList("BTC", "ETH", "SOL")))
                    .putStringArrayListExtra("collectionSymbol", new ArrayList<>(Arrays.asList("BTC"))).putExtra("type", "1"); break;
            case "EtfDetailsActivity": i.putExtra("etfModel", (Serializable) g.fromJson("{\"ticker\":\"IBIT\",\"name\":\"iShares Bitcoin Trust\",\"status\":1,\"type\":\"BTC\"}",
                    Class.forName("com.fenlezo.androidapp.app.market.model.EtfModel"))); break;
            case "EtfNewsDetailsActivity": i.putExtra("newsID", "news/1").putExtra("model", (Serializable) g.fromJson("{\"id\":1,\"title\":\"Spot ETFs\",\"description\":\"<p>x</p>\",\"publisherName\":\"N\",\"articleUrl\":\"news/1\",\"publishedUtc\":1765490000,\"createTime\":1765490000}",
                    Class.forName("com.fenlezo.androidapp.app.market.model.EtfNewsModel"))); break;
            case "EtfOtherActivity": i.putExtra("type", "BTC"); break;
            case "ExchangeActivity": i.putExtra("ExchangeName", "Binance").putExtra("img", "logo/binance.png"); break;
            case "BigImgActivity": i.putStringArrayListExtra("imageUrls", new ArrayList<>(Arrays.asList("logo/a.png", "logo/b.png"))).putExtra("img", "logo/a.png"); break;
            case "NewDetailsActivity": i.putExtra("newsID", "1").putExtra("type", "news").putExtra("model", (Serializable) g.fromJson(
                    "{\"id\":1,\"attributes\":{\"title\":\"Bitcoin\",\"content\":\"<p>Body</p>\",\"release_time\":1765490000,\"source_name\":\"S\",\"type\":2}}",
                    Class.forName("com.fenlezo.androidapp.app.news.model.NewsModel$DataBean"))); break;
            case "NewsOtherActivity": i.putExtra("text", "bitcoin").putExtra("source", "0"); break;
            case "BaseTextActivity": i.putExtra("title", "Privacy").putExtra("type", "privacy"); break;
            case "AlarmSettingActivity": i.putExtra("symbol", "BTC").putExtra("url", "logo/btc.png").putExtra("price", "64250.5"); break;
            case "WebViewActivity": i.putExtra("web", "http://127.0.0.1/x").putExtra("title", "Web"); break;
            case "KLineVerticalChartActivity": i.putExtra("coin", "BTC").putExtra("instrumentId", "BTCUSDT").putExtra("exName", "Binance")
                    .putExtra("contractValCurrency", "USDT").putExtra("price", "64250.5").putExtra("ticks", new ArrayList<String>())
                    .putExtra("ContractType", "SPOT").putExtra("optionalID", "BTC:Binance:SPOT:USDT").putExtra("logo", "logo/binance.png"); break;
            case "NoticeWebViewActivity": { Bundle b = new Bundle(); b.putString("title", "Notice"); b.putString("adPushUrl", "http://127.0.0.1/n"); i.putExtra("fragment_datas", b); break; }
            default:
        }
        return i;
    }

    List<String> problems = new ArrayList<>();

    void shot(Activity a, String file) {
        try {
            new File(SHOTS).mkdirs();
            View root = a.getWindow().getDecorView();
            if (root.getWidth() <= 0) return;
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(SHOTS, file + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable t) {
            problems.add("screenshot " + file + ": " + t);
        }
    }

    void step(String what, Runnable r) {
        try {
            r.run();
        } catch (Throwable t) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            t.printStackTrace(new PrintStream(b));
            problems.add("THROWN in " + what + ": " + trim(b.toString()));
        }
    }

    static String trim(String s) {
        String[] lines = s.split("\n");
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (String l : lines) {
            if (n < 3 || l.contains("fenlezo") || l.contains("Caused by") || l.contains("telbetra") || l.contains("app.")) {
                if (n++ < 14) sb.append(l).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void open() throws Exception {
        if (name.startsWith("tab:")) {
            openTab(Integer.parseInt(name.substring(4)));
        } else {
            Class<?> cls = Class.forName(name);
            Intent intent = intentFor(cls);
            final ActivityController<?>[] c = new ActivityController<?>[1];
            step("setup", () -> c[0] = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().visible());
            step("idle", () -> idle(25));
            if (c[0] != null) {
                Activity a = (Activity) c[0].get();
                shot(a, cls.getSimpleName());
                if (a instanceof FragmentActivity) {
                    pages((FragmentActivity) a, cls.getSimpleName());
                }
                step("destroy", () -> c[0].pause().stop().destroy());
            }
        }
        finish();
    }

    /** walks each ViewPager found in the activity, setting each page once. */
    void pages(FragmentActivity a, String prefix) {
        List<ViewPager> vps = new ArrayList<>();
        find(a.getWindow().getDecorView(), vps);
        for (ViewPager vp : vps) {
            if (vp.getAdapter() == null) continue;
            int n = vp.getAdapter().getCount();
            for (int p = 0; p < n; p++) {
                final int pp = p;
                step(prefix + " page " + p, () -> { vp.setCurrentItem(pp, false); idle(20); });
                shot(a, prefix + "-vp" + vp.getId() + "-" + p);
            }
        }
    }

    static void find(View v, List<ViewPager> out) {
        if (v instanceof ViewPager) out.add((ViewPager) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), out);
        }
    }

    void openTab(int t) throws Exception {
        Class<?> main = Class.forName("com.fenlezo.androidapp.MainActivity");
        if (t == 0) {
            // every home tab key
            step("home tabs", () -> {
                try {
                    Object prefs = Class.forName("com.fenlezo.androidapp.base.MyApplication").getMethod("getInstance").invoke(null);
                } catch (Exception e) { throw new RuntimeException(e); }
            });
        }
        final ActivityController<?>[] c = new ActivityController<?>[1];
        step("main setup", () -> c[0] = Robolectric.buildActivity((Class<Activity>) main).setup().visible());
        if (c[0] == null) return;
        Activity a = (Activity) c[0].get();
        int[] ids = new int[5];
        String[] idn = {"ll_home", "ll_market", "ll_chart", "ll_news", "ll_me"};
        for (int i = 0; i < 5; i++) ids[i] = a.getResources().getIdentifier(idn[i], "id", a.getPackageName());
        step("click tab " + t, () -> { a.findViewById(ids[t]).performClick(); idle(25); });
        shot(a, "tab" + t);
        // pages only of the visible tab fragment: find the pagers in the current tab
        List<ViewPager> vps = new ArrayList<>();
        find(a.getWindow().getDecorView(), vps);
        for (ViewPager vp : vps) {
            if (!vp.isShown() || vp.getAdapter() == null) continue;
            int n = vp.getAdapter().getCount();
            for (int p = 0; p < n; p++) {
                final int pp = p;
                step("tab" + t + " page " + p, () -> { vp.setCurrentItem(pp, false); idle(25); });
                shot(a, "tab" + t + "-vp" + vp.getId() + "-" + p);
                // nested pagers inside that page
                List<ViewPager> inner = new ArrayList<>();
                find(vp, inner);
                for (ViewPager iv : inner) {
                    if (iv == vp || !iv.isShown() || iv.getAdapter() == null) continue;
                    for (int q = 0; q < iv.getAdapter().getCount(); q++) {
                        final int qq = q;
                        step("tab" + t + " page " + p + " inner " + q, () -> { iv.setCurrentItem(qq, false); idle(20); });
                        shot(a, "tab" + t + "-p" + p + "-inner" + q);
                    }
                }
            }
        }
        step("destroy", () -> c[0].pause().stop().destroy());
    }

    void finish() throws Exception {
        System.err.flush();
        String e = err.toString("UTF-8");
        // printed exceptions
        String[] lines = e.split("\n");
        for (int k = 0; k < lines.length; k++) {
            String l = lines[k];
            if (l.matches("^[a-zA-Z_$][\\w.$]*(Exception|Error)(:.*)?$") || l.matches("^[\\w.$]+(Exception|Error): .*")) {
                StringBuilder sb = new StringBuilder(l).append('\n');
                int n = 0;
                for (int j = k + 1; j < lines.length && j < k + 60 && (lines[j].startsWith("\t") || lines[j].startsWith("Caused")); j++) {
                    if ((lines[j].contains("fenlezo") || lines[j].contains("Caused") || lines[j].contains("telbetra") || lines[j].contains("\tat app.")
                            || lines[j].contains("\tat api.")) && n++ < 8) sb.append(lines[j]).append('\n');
                }
                problems.add("PRINTED: " + sb);
            }
        }
        File rep = new File(SHOTS, "report");
        rep.mkdirs();
        try (FileOutputStream o = new FileOutputStream(new File(rep, name.replace(':', '_') + ".txt"))) {
            o.write(String.join("\n----\n", problems).getBytes(StandardCharsets.UTF_8));
        }
        if (!problems.isEmpty()) {
            throw new AssertionError(name + ":\n" + String.join("\n----\n", problems));
        }
    }
}
