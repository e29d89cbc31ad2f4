package com.zzhoujay.richtext.callback;

/** Stand-in for zzhoujay RichText's Callback: told when the text is shown. */
public interface Callback {
    void done(boolean imageLoadDone);
}
