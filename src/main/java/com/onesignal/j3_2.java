package com.onesignal;

import android.graphics.Bitmap;

/** Carries the chosen photo (r) and the erased cut-out (s) from one screen to the next. */
public class j3_2 {
    public static Bitmap r;
    public static Bitmap s;
}
