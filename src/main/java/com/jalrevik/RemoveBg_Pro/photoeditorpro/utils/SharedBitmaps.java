/*
 * Static fields, so the bitmaps stay held across screens until something assigns them again.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.utils;

import android.graphics.Bitmap;

/** Carries the chosen photo and the erased cut-out from one screen to the next. */
public class SharedBitmaps {
    public static Bitmap photo;
    public static Bitmap cutout;
}
