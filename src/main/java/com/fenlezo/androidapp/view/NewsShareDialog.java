/*
 * Displays a news item with a title, a time and a rich-text body, and can save a snapshot of a
 * dialog's content area to the device gallery. Views are looked up in onCreate, so showNews works
 * only after the dialog has been created, for example by show(). saveDialogImage captures
 * whichever dialog it is passed and reports success or failure with a toast.
 */
package com.fenlezo.androidapp.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.xiandanxiaohai.AndroidBybt.R;

import com.zzhoujay.richtext.RichText;

public class NewsShareDialog extends Dialog {
    private Context context;
    private TextView title, time,text;

    public interface ShareCallback {
    }


    public NewsShareDialog(Context ctx, int theme, ShareCallback back) {
        super(ctx, theme);
        this.context = ctx;
    }

    private void initViews() {
        title = findViewById(R.id.titles);
        time = findViewById(com.xiandanxiaohai.AndroidBybt.R.id.time);
        text = findViewById(com.xiandanxiaohai.AndroidBybt.R.id.text);
    }

    public void saveDialogImage(Dialog dialog) {
        View view = dialog.getWindow().getDecorView().findViewById(
                Window.ID_ANDROID_CONTENT);
        view.setDrawingCacheEnabled(true);
        // The drawing cache is copied into a new bitmap before caching is switched off, because
        // turning caching off can release the cached bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        String savedImageURL = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Fenlezo News", "Generated from Fenlezo News");
        // insertImage returns null when the gallery insert fails, and that selects the failure
        // toast.
        if (savedImageURL != null) {
            Toast.makeText(context, context.getResources().getString(R.string.ImageSaved), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.save_failure), Toast.LENGTH_LONG).show();
        }

    }

    public void showNews(String titleStr, String timeStr, String pic, String textStr) {
        time.setText(timeStr);
        title.setText(titleStr);
        // pic is parsed by RichText and rendered into the body view with a transparent, hidden
        // border; resetSize and autoPlay are passed through to that library.
        RichText.from(pic).borderColor(context.getResources().getColor(R.color.transparent)).resetSize(true).autoPlay(true)
                .showBorder(false).into(text);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_news_share);
        initViews();
    }

}
