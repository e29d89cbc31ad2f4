/*
 * Renders the HTML once through Html.fromHtml, with placeholder images that report taps along with
 * all image URLs; unlike zzhoujay RichText it fetches no images.
 */
package com.zzhoujay.richtext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.DrawableGetter;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for zzhoujay RichText's RichTextConfig: the builder shows the HTML as styled text with
 * clickable links and its images as placeholders that open the image-click listener, and reports
 * completion to the done callback.
 */
public class RichTextConfig {

    private RichTextConfig() {
    }

    public static class RichTextConfigBuilder {
        final String source;
        /**
         * resetSize, autoPlay, showBorder and borderColor are stored but never used.
         */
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

        /** Each img shows the placeHolder drawable (a grey box without one); a tap on it calls imageClick with all image URLs. */
        public RichTextConfig into(TextView textView) {
            RichTextConfig config = new RichTextConfig();
            SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY, url -> {
                Drawable d = placeHolder != null ? placeHolder.getDrawable(new ImageHolder(), config, textView) : new ColorDrawable(Color.LTGRAY);
                d.setBounds(0, 0, Math.max(d.getIntrinsicWidth(), 200), Math.max(d.getIntrinsicHeight(), 120));
                return d;
            }, null));
            ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
            List<String> urls = new ArrayList<>();
            for (ImageSpan image : images) {
                urls.add(image.getSource());
            }
            for (int i = 0; i < images.length; i++) {
                int index = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        if (onImageClickListener != null) {
                            onImageClickListener.imageClicked(urls, index);
                        }
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // Called at once with true even though no image was loaded, whereas the library calls
            // it after loading images.
            if (callback != null) {
                callback.done(true);
            }
            return config;
        }
    }
}
