package com.zzhoujay.richtext.callback;

import java.util.List;

/** Stand-in for zzhoujay RichText's OnImageClickListener. */
public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
