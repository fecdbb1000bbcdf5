/*
 * Builds a chooser that offers gallery apps and, when allowed, camera apps, then turns the
 * activity result into a bitmap or a file path. Camera captures are written through a FileProvider
 * to one fixed cache file. Results are told apart by whether the returned data is absent or points
 * at that file, and anything else is treated as a gallery content URI. Gallery images are copied
 * into the cache via ImageStorage, while bitmaps are decoded with downsampling against
 * maxWidth/maxHeight and rotated by ImageOrientation. The size limits are static and shared, so
 * setMaxSize must run before the decodes it should affect.
 */
package com.lorneto.tajsoft.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImagePicker {
    private static final String logTag = "d";
    /**
     * Never changes, so every capture goes to the same cache file "lorneto_234" and overwrites
     * the previous one. Camera results are recognised by matching this path.
     */
    private static int fileId = 234;
    private static boolean cameraDisabled = false;
    /**
     * Minimum target dimensions in pixels for decodeSampledBitmap; the sampler keeps the decoded
     * image at or above both when it can.
     */
    private static int maxWidth = 400, maxHeight = 400;


    /**
     * Returns null when no installed app handles either intent, so callers must check before
     * starting it.
     */
    public static Intent createChooserIntent(Context activity, String dialogTitle) {
        List<Intent> intentList = new ArrayList<>();

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentList = addResolvedIntents(activity, intentList, pickIntent);

        // Camera entries are offered only when CAMERA is not declared in the manifest or is
        // already granted. A capture intent sent while a declared permission is denied would be
        // refused, so camera apps are left out in that case.
        if(!cameraDisabled &&
                (!isPermissionRequested(activity, Manifest.permission.CAMERA) ||
                        hasCameraPermission(activity))) {
            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePhotoIntent.putExtra("return-data", true);
            // takePhotoIntent carries no data, so getImageFile returns the fixed fileId cache
            // file, and the camera writes its output there through the FileProvider authority.
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(activity, "com.lorneto.tajsoft.provider", getImageFile(activity, takePhotoIntent)));
            intentList = addResolvedIntents(activity, intentList, takePhotoIntent);
        }

        Intent chooserIntent = null;
        if(intentList.size() > 0) {
            // The last resolved intent becomes the chooser's main target and is removed from the
            // list, so the remaining intents are passed as initial intents without listing it
            // twice.
            chooserIntent = Intent.createChooser(intentList.remove(intentList.size() -1), dialogTitle);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));
        }

        return chooserIntent;
    }

    /**
     * A gallery result is the picked image, copied into the cache by getPathFromUri; one that
     * can't be read is a cache file that is never written, so its upload fails. Anything else, as
     * in getImageFromResult, is the camera's file, which depends only on fileId.
     */
    public static File getImageFile(Context parentContext, Intent eventIntent) {
        File imageFile = ImageStorage.getCacheFile(parentContext, String.valueOf(fileId));
        if (eventIntent == null || eventIntent.getData() == null
                || eventIntent.getData().toString().contains(imageFile.toString())) return imageFile;
        String picked = getPathFromUri(parentContext, eventIntent.getData());
        return picked == null ? ImageStorage.getCacheFile(parentContext, "unreadable")
                : new File(imageFile.getParentFile(), picked);
    }

    /**
     * Adds one copy of targetIntent per activity that can handle it, each pinned to that app's
     * package so the chooser shows them as separate entries. It mutates and returns the same list
     * it was given.
     */
    private static List<Intent> addResolvedIntents(Context parentContext, List<Intent> currentIntents, Intent targetIntent) {
        Log.i(logTag, "Adding intents of type: "+targetIntent.getAction());

        PackageManager packageManager = parentContext.getPackageManager();
        List<ResolveInfo> listCompatibleApps= packageManager.queryIntentActivities(targetIntent, 0);
        for (ResolveInfo resolveInfo : listCompatibleApps) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent intent = new Intent(targetIntent);
            // Below Donut the copies stay unpinned, so each one can still resolve to any matching
            // app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) intent.setPackage(packageName);
            currentIntents.add(intent);
            Log.i(logTag, "App package: " +packageName);
        }

        return currentIntents;
    }

    /**
     * Changes the static limits for every later decodeSampledBitmap call, not just the caller's.
     */
    public static void setMaxSize(int width, int height) {
        ImagePicker.maxWidth = width;
        ImagePicker.maxHeight = height;
    }

    /**
     * Reports whether the manifest declares the permission, not whether it is granted. A failed
     * package lookup, a null list or an empty list all give false.
     */
    private static boolean isPermissionRequested(Context parentContext, String permission) {
        boolean result = false;

        PackageInfo packageInfo = null;
        PackageManager packageManager = parentContext.getPackageManager();

        try {
            packageInfo = packageManager.getPackageInfo(parentContext.getPackageName(), PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String[] requestedPermissions = {};
        if(null != packageInfo) {
            requestedPermissions = packageInfo.requestedPermissions;
        }
        if(null == requestedPermissions) {
            return false;
        } else if (requestedPermissions.length > 0) {
            List<String> requestedPermissionsList = Arrays.asList(requestedPermissions);
            return requestedPermissionsList.contains(permission);
        }

        return result;
    }

    private static boolean hasCameraPermission(Context parentContext) {
        if (ContextCompat.checkSelfPermission(parentContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Camera results are decoded from the fixed cache file and rotated by EXIF, while gallery
     * results are decoded straight from the returned URI and rotated by the MediaStore column.
     * Returns null when decoding fails.
     */
    public static Bitmap getImageFromResult(Context parentContext, Intent intentData) {
        Log.i(logTag, "getImageFromResult()");
        Bitmap bitmap = null;
        File imageFile = ImageStorage.getCacheFile(parentContext, String.valueOf(fileId));
        // A null intent, missing data or data naming the camera file all count as a camera
        // capture, the same test getImageFile and getImagePathFromResult use.
        boolean isCamera = (intentData == null || intentData.getData() == null
                || intentData.getData().toString().contains(imageFile.toString()));

        Uri selectedImage;
        // Uri.fromFile gives a file URI, which the EXIF reader can open by path.
        if (isCamera) selectedImage = Uri.fromFile(imageFile);
        else selectedImage = intentData.getData();
        Log.i(logTag, "selectedImage: "+selectedImage);

        bitmap = decodeSampledBitmap(parentContext, selectedImage);
        int rotation = ImageOrientation.getImageRotation(parentContext, selectedImage, isCamera);
        // rotateBitmap passes null through, so a failed decode still returns null instead of
        // throwing.
        bitmap = ImageOrientation.rotateBitmap(bitmap, rotation);

        return bitmap;
    }

    /**
     * Copies the content into a cache JPEG named by the hash of the URI path. Returns only the
     * file name (text after the last '/'), not a full path. Returns null for a URI without
     * authority or when the stream cannot be opened or decoded.
     */
    private static String getPathFromUri(Context parentContext, Uri contentURI) {
        String thePath;

        if(null != contentURI.getAuthority()) {
            InputStream is = null;
            try {
                is = parentContext.getContentResolver().openInputStream(contentURI);
                // The full image is decoded without sampling before being saved, so it is held in
                // memory at its original size.
                Bitmap bmp = BitmapFactory.decodeStream(is);
                if (bmp == null) return null;
                // saveBitmapToCache recycles bmp and names the file "lorneto_" + hash + ".jpg", so
                // the same URI path always maps to, and overwrites, the same cache file.
                thePath = ImageStorage.saveBitmapToCache(parentContext, bmp, String.valueOf(contentURI.getPath().hashCode()));
                // Keeps only the name, for example "lorneto_12345.jpg", which getImageFile later
                // joins back onto the cache directory.
                thePath = thePath.substring(thePath.lastIndexOf("/") + 1);
                return thePath;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if(null != is) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else return null;

        return null;
    }

    /**
     * Camera results give a path built from the fixed cache file. Gallery results give only the
     * cached copy's file name from getPathFromUri, or null when the copy cannot be made.
     */
    public static String getImagePathFromResult(Context parentContext, Intent intentData) {
        Log.i(logTag, "getImagePathFromResult() called");
        File imageFile = ImageStorage.getCacheFile(parentContext, String.valueOf(fileId));
        boolean isCamera = (intentData == null || intentData.getData() == null
                || intentData.getData().toString().contains(imageFile.toString()));

        if(isCamera) return imageFile.getAbsolutePath()+".jpg";

        else {
            Uri selectedImage = intentData.getData();
            Log.i(logTag, "selectedImage: "+selectedImage);
            if(selectedImage == null) return null;
            else return getPathFromUri(parentContext, selectedImage);
        }
    }

    /**
     * Reads the image header first with inJustDecodeBounds to get its size without allocating
     * pixels, then decodes again using the chosen inSampleSize. Returns null when the URI can't be
     * opened or decoding fails.
     */
    public static Bitmap decodeSampledBitmap(Context parentContext, Uri selectedImage) {
        Bitmap bitmap = null;
        try {
            AssetFileDescriptor fileDescriptor = null;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE ) {
                fileDescriptor = parentContext.getContentResolver().openAssetFileDescriptor(selectedImage,"r");
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFileDescriptor(
                    fileDescriptor.getFileDescriptor(), null, options);
            int sampleSize = 1;
            int[] samplingArray = new int[]{8, 4, 2, 1};
            // Tries factors from coarsest to finest and stops at the first that keeps both
            // dimensions at least maxWidth x maxHeight, ending at 1 if none does. With 400x400
            // limits, a 3200x2400 image fails at 8 (400x300) and stops at 4, decoding about
            // 800x600.
            for(int sampler : samplingArray) {
                sampleSize = sampler;
                if((options.outWidth/sampleSize) >= maxWidth && (options.outHeight/sampleSize) >= maxHeight) break;
            }

            BitmapFactory.Options targetOptions = new BitmapFactory.Options();
            targetOptions.inSampleSize = sampleSize;

            bitmap = BitmapFactory.decodeFileDescriptor(
                    fileDescriptor.getFileDescriptor(), null, targetOptions);
            if(null != bitmap) Log.i(logTag, "Loaded image with sample size "+targetOptions.inSampleSize+
                "\t\tBitmap width: "+ bitmap.getWidth()+"\theight: "+ bitmap.getHeight());

            fileDescriptor.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

}
