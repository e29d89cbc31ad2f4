/*
 * Shares a poster. prepareShare requests the storage permission below Android 10, and
 * captureBitmap renders a dialog's decor view into an ARGB_8888 bitmap. saveBitmap and shareBitmap
 * both insert that bitmap into the MediaStore images, and shareBitmap then sends the returned URI
 * through a chooser.
 */
package share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.xiandanxiaohai.AndroidBybt.R;

/**
 * Poster sharing: draws a dialog's window into a bitmap, then saves it to the gallery or hands it
 * to the system share sheet.
 */
public class ShareUtils {

    /**
     * Before Android 10 the gallery needs the storage permission; asks for it when missing.
     */
    public static void prepareShare(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request code is fixed at 1 and the answer comes later to the activity, so this
            // method returns before the user decides.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public static Bitmap captureBitmap(Dialog dialog) {
        View view = dialog.getWindow().getDecorView();
        // Each side is at least 1 because createBitmap rejects 0, so a window not yet laid out
        // gives a blank 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // This draws whatever the view shows at this moment, so the dialog must already be shown
        // and laid out.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        // insertImage returns the new image's URI as a string, or null when the insert fails. The
        // millisecond timestamp gives each call its own title.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "poster_" + System.currentTimeMillis(), null);
        Toast.makeText(context, url != null ? R.string.SaveSucceed : R.string.SaveFailed, Toast.LENGTH_SHORT).show();
    }

    public static void shareBitmap(Context context, Bitmap bitmap) {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "poster_" + System.currentTimeMillis(), null);
        // Without a URI there is nothing to attach, so the failure toast replaces the share sheet.
        if (url == null) {
            Toast.makeText(context, R.string.SaveFailed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
        // createChooser always shows the picker, titled with the Share string.
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.Share)));
    }
}
