/*
 * Works out how many degrees a picked or captured image must be turned, and applies that turn to a
 * bitmap. Camera captures are read from the file's EXIF orientation tag and gallery picks from the
 * MediaStore orientation column. Either source yields 0 when nothing can be read. rotateBitmap
 * then takes that angle and returns a rotated copy.
 */
package com.lorneto.tajsoft.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

public class ImageOrientation {
    private static final String logTag = "e";

    /**
     * isCamera picks the source: true expects a file URI whose path EXIF can open, false expects a
     * content URI that MediaStore can query.
     */
    public static int getImageRotation(Context parentContext, Uri imagePath, boolean isCamera){
        int rotate = 0;
        if (isCamera) {
            rotate = getExifRotation(parentContext, imagePath);
        } else rotate = getRotationFromMediaStore(parentContext, imagePath);
        Log.i(logTag, "Image rotation: "+ rotate);
        return rotate;
    }

    @SuppressLint("NewApi")
    private static int getExifRotation(Context parentContext, Uri imageUri){
        try {
            parentContext.getContentResolver().notifyChange(imageUri, null);
            // ExifInterface opens by filesystem path, so only file URIs resolve here, such as the
            // one the camera branch builds with Uri.fromFile.
            ExifInterface exif = new ExifInterface(imageUri.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Flipped or transposed orientations match no case and fall through to 0, the same
            // result as a read error.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_NORMAL:
                    return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    private static int getRotationFromMediaStore(Context parentContext, Uri imageUri){
        String[] columns = { MediaStore.Images.Media.ORIENTATION };
        Cursor cursor = null;
        int orientation = 0;
        try {
            cursor = parentContext.getContentResolver().query(imageUri, columns, null, null, null);
            // A null cursor or one with no rows leaves the orientation at 0.
            if (null != cursor && cursor.moveToFirst()) {
                orientation = cursor.getInt(cursor.getColumnIndex(columns[0]));
            }
        } catch (Exception e) {
            // fall back to the orientation read so far
        }finally{
            if(cursor != null)
                cursor.close();
        }
        return orientation;
    }

    /**
     * Returns the input unchanged for null or an angle of 0. Otherwise it returns a new filtered
     * bitmap, and 90 or 270 swaps width and height, so 800x600 becomes 600x800. The source bitmap
     * is not recycled here.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation){
        if(bitmap != null && rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }
}
