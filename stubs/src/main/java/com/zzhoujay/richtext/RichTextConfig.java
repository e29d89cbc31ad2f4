package com.zzhoujay.richtext;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;

/**
 * Stand-in for zzhoujay RichText's RichTextConfig: the builder shows the HTML as styled text with
 * clickable links (no images) and reports completion to the done callback.
 */
public class RichTextConfig {

    private RichTextConfig() {
    }

    public static class RichTextConfigBuilder {
        final String source;
        boolean resetSize;
        boolean autoPlay;
        boolean showBorder;
        int borderColor;
        OnImageClickListener onImageClickListener;
        DrawableGetter placeHolder;
        Callback callback;

        RichTextConfigBuilder(String source) {
            this.source = source;
        }

        public RichTextConfigBuilder borderColor(int color) {
            this.borderColor = color;
            return this;
        }

        public RichTextConfigBuilder autoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public RichTextConfigBuilder showBorder(boolean showBorder) {
            this.showBorder = showBorder;
            return this;
        }

        public RichTextConfigBuilder resetSize(boolean resetSize) {
            this.resetSize = resetSize;
            return this;
        }

        public RichTextConfigBuilder imageClick(OnImageClickListener listener) {
            this.onImageClickListener = listener;
            return this;
        }

        public RichTextConfigBuilder placeHolder(DrawableGetter placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public RichTextConfigBuilder done(Callback callback) {
            this.callback = callback;
            return this;
        }

        public RichTextConfig into(TextView textView) {
            RichTextConfig config = new RichTextConfig();
            textView.setText(source == null ? "" : Html.fromHtml(source));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            if (callback != null) {
                callback.done(true);
            }
            return config;
        }
    }
}
