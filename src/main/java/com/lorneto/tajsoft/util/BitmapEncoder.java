/*
 * Compresses a bitmap to JPEG at the given quality (0–100) and returns the bytes as Base64 text
 * with default line wrapping, or null on platforms older than Froyo.
 */
package com.lorneto.tajsoft.util;

import android.graphics.Bitmap;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapEncoder {
    public static String encodeJpegBase64(Bitmap someBitmap, int quality) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        someBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
        // The input bitmap is recycled once it has been compressed, so callers must not draw or
        // reuse it afterwards.
        if(null != someBitmap && !someBitmap.isRecycled()) {
            someBitmap.recycle();
        }
        byte[] imageBytes = outputStream.toByteArray();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } else {
            return null;
        }
    }
}
