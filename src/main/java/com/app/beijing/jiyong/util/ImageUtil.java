package com.app.beijing.jiyong.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Camera photos: a file to take them into, the camera request and a down-sampled decode.
 */
public class ImageUtil {

    /** type 1 is an image, the only kind the callers ask for. */
    public static File createImageFile(int type, Context context) {
        // getExternalFilesDir returns null when storage is unavailable, so the cache dir is the
        // fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        // The name is a millisecond timestamp; two calls in the same millisecond get the same
        // file.
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    public static void startCamera(Uri output, int requestCode, Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Decodes the photo down-sampled by powers of two until it fits maxWidth x maxHeight. */
    public static Bitmap compressImage(int maxWidth, int maxHeight, String path, int maxKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: 4000x3000 into 1000x1000 gives sample 4, decoding 1000x750. An unreadable file
        // leaves sample at 1 and the method returns null.
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
