/*
 * Names and writes JPEG files in the app's external cache, serving ImagePicker both as the
 * camera's target file and as the store for copies of gallery images.
 */
package com.lorneto.tajsoft.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files live in the external cache dir with a "lorneto_" prefix. getExternalCacheDir can return
 * null, and File(null, name) then resolves to a relative path.
 */
public class ImageStorage {
    @SuppressLint("NewApi")
    public static File getCacheFile(Context ctx, String imageFileName) {
        return new File(ctx.getExternalCacheDir(), "lorneto_"+imageFileName);
    }

    public static String saveBitmapToCache(Context sourceContext, Bitmap imageToSave, String bitmapName) {
        FileOutputStream fos = null;
        File file = getCacheFile(sourceContext, bitmapName+".jpg");

        // Any existing file is deleted first so the new JPEG fully replaces it.
        if(file.exists()) {
            file.delete();
        }
        try {
            fos = new FileOutputStream(file.getPath());
            // JPEG quality is fixed at 80 for every cached copy.
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled in every case, even when opening the stream fails, so callers
            // hand it over and must not use it afterwards.
            if(null != imageToSave && !imageToSave.isRecycled()) imageToSave.recycle();
            if(null != fos) try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The path is returned whether or not the write succeeded.
        return file.getAbsolutePath();
    }
}
