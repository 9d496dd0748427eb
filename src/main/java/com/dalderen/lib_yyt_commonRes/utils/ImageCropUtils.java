package com.dalderen.lib_yyt_commonRes.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Photos the screens take, pick and crop: the camera and album intents, the system crop screen
 * (aspect ratio, output size, result written to the output uri), a uri's image as a Bitmap and a
 * picked uri's file path. The screens call each under several names.
 */
public abstract class ImageCropUtils {

    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCamera(Activity activity, Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the system crop screen on the source image with the aspect ratio aspectX:aspectY; the
     * cropped outputX x outputY JPEG is written to outputUri and the result comes back with
     * requestCode.
     */
    public static void startCrop(Activity activity, Uri sourceUri, Uri outputUri, int aspectX, int aspectY,
                                 int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(sourceUri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void cropImage(Activity activity, Uri sourceUri, Uri outputUri, int aspectX, int aspectY,
                                 int outputX, int outputY, int requestCode) {
        startCrop(activity, sourceUri, outputUri, aspectX, aspectY, outputX, outputY, requestCode);
    }

    public static void crop(Activity activity, Uri sourceUri, Uri outputUri, int aspectX, int aspectY,
                            int outputX, int outputY, int requestCode) {
        startCrop(activity, sourceUri, outputUri, aspectX, aspectY, outputX, outputY, requestCode);
    }

    /** The image at the uri, or null when it can't be read. */
    public static Bitmap decodeBitmap(Uri uri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static Bitmap decodeUriAsBitmap(Uri uri, Context context) {
        return decodeBitmap(uri, context);
    }

    public static Bitmap getBitmap(Uri uri, Context context) {
        return decodeBitmap(uri, context);
    }

    public static Bitmap getBitmapFromUri(Uri uri, Context context) {
        return decodeBitmap(uri, context);
    }

    public static Bitmap loadBitmap(Uri uri, Context context) {
        return decodeBitmap(uri, context);
    }

    public static Bitmap uriToBitmap(Uri uri, Context context) {
        return decodeBitmap(uri, context);
    }

    /**
     * The file path of a picked image: a file uri's path, or the media store's data column of a
     * content uri; the uri's own text when neither gives one.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (column >= 0 && cursor.getString(column) != null) {
                        return cursor.getString(column);
                    }
                }
            } catch (RuntimeException e) {
                // A provider without a data column: fall through to the uri itself.
            }
        }
        return uri.toString();
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getImagePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getImageAbsolutePath(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
