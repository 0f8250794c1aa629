package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.dorvetor.lovelockscreen.gallery.UILApplication;

import java.io.InputStream;

public final class BitmapLoader {
    public static String rootDir;
    public static String filesDir;

    static {
        // Reading UILApplication.instance here means that field must be set before this class is
        // first touched, otherwise class initialisation fails.
        rootDir = Environment.getExternalStorageDirectory().getPath();
        filesDir = UILApplication.instance.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Decodes a bitmap from the given uri, downsampled towards the requested size.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int reqWidth, int reqHeight) {
        // Two separate streams are opened because a stream read once for bounds cannot be rewound
        // to decode pixels.
        InputStream boundsStream = null;
        InputStream pixelStream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            pixelStream = context.getContentResolver().openInputStream(uri);
            boundsStream = context.getContentResolver().openInputStream(uri);
            // the second stream is only read for the bounds, the first one is decoded
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(boundsStream, null, options);
            options.inSampleSize = BitmapLoader.calculateSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(pixelStream, null, options);
        } catch (Exception | OutOfMemoryError e) {
            Log.d("avatar", "return null: " + e);
            return null;
        } finally {
            // Both streams are always closed, and each close failure is swallowed so the other
            // still gets closed.
            try {
                if (boundsStream != null) {
                    boundsStream.close();
                }
            } catch (Exception e) {
            }
            try {
                if (pixelStream != null) {
                    pixelStream.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Decodes a bitmap from the given asset path, downsampled towards the requested size.
     */
    public static Bitmap decodeAsset(Context context, String assetPath, int reqWidth, int reqHeight) {
        InputStream pixelStream = null;
        InputStream boundsStream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            AssetManager assets = context.getAssets();
            pixelStream = assets.open(assetPath);
            boundsStream = assets.open(assetPath);
            // the second stream is only read for the bounds, the first one is decoded
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(boundsStream, null, options);
            options.inSampleSize = BitmapLoader.calculateSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(pixelStream, null, options);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        } finally {
            try {
                if (boundsStream != null) {
                    boundsStream.close();
                }
            } catch (Exception e) {
            }
            try {
                if (pixelStream != null) {
                    pixelStream.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns a power of two between 1 and 32 for inSampleSize. A zero reqWidth or reqHeight throws
     * ArithmeticException.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        if (outHeight > reqHeight || outWidth > reqWidth) {
            // The division is integer, so the result is already truncated before rounding. For
            // 4000x3000 into 1000x1000, this gives 3000 / 1000 = 3.
            sampleSize = outWidth > outHeight ? Math.round((float) (outHeight / reqHeight)) : Math.round((float) (outWidth / reqWidth));
            if (sampleSize == 0) {
                sampleSize = 1;
            }
            // Keeps growing the factor while the sampled pixel count exceeds twice the target
            // area. For 12,000,000 / 9 = 1,333,333 against 2,000,000, the factor stays 3.
            while (outWidth * outHeight / (sampleSize * sampleSize) > reqWidth * reqHeight * 2) {
                sampleSize++;
            }
        }
        // round down to a power of two, at most 32
        for (int power = 5; power > 0; power--) {
            // For example, 3 becomes 2 and anything of 32 or more becomes 32; a factor of 1 falls
            // through unchanged.
            if (Math.pow(2.0d, power) <= sampleSize) {
                return (int) Math.pow(2.0d, power);
            }
        }
        return sampleSize;
    }
}
