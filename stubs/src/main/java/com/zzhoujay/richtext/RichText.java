package com.zzhoujay.richtext;

import android.content.Context;

/**
 * Stand-in for zzhoujay RichText (HTML renderer for TextView; not served by Maven Central).
 * Entry point: {@code RichText.from(html)...into(textView)}.
 */
public class RichText {

    /** The real library sets up its image cache here; the stand-in loads no images (it shows placeholders). */
    public static void initCacheDir(Context context) {
    }

    public static RichTextConfig.RichTextConfigBuilder from(String source) {
        return new RichTextConfig.RichTextConfigBuilder(source);
    }
}
