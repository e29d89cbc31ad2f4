package com.fenlezo.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.xiandanxiaohai.AndroidBybt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/**
 * The README's start command (not part of the test run): starts the backend stand-in, runs the app
 * from its manifest (MyApplication, then MainActivity), opens each of the five tabs as a user does
 * and writes a screenshot of each to the folder named by -Dscreens (default target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreens {

    @Test
    public void openEachTab() throws Exception {
        BackendServer.start();
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        int[] tabs = {R.id.ll_home, R.id.ll_market, R.id.ll_chart, R.id.ll_news, R.id.ll_me};
        String[] names = {"0-home", "1-market", "2-chart", "3-news", "4-me"};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            for (int k = 0; k < 20; k++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = main.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, names[i] + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
