package com.zzhoujay.richtext;

/**
 * Stand-in for zzhoujay RichText's ImageHolder (an image of the HTML); the stand-in loads none and shows the placeholder.
 */
public class ImageHolder {
}
