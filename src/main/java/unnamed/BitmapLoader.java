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
        // Reading UILApplication.b here means that field must be set before this class is first
        // touched, otherwise class initialisation fails.
        rootDir = Environment.getExternalStorageDirectory().getPath();
        filesDir = UILApplication.b.getApplicationContext().getFilesDir().getAbsolutePath();
    }

    /**
     * Decodes a bitmap from the given uri, downsampled towards the requested size.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int i, int i2) {
        // Two separate streams are opened because a stream read once for bounds cannot be rewound
        // to decode pixels.
        InputStream inputStream = null;
        InputStream inputStream1 = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            inputStream1 = context.getContentResolver().openInputStream(uri);
            inputStream = context.getContentResolver().openInputStream(uri);
            // the second stream is only read for the bounds, the first one is decoded
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream, null, options);
            options.inSampleSize = BitmapLoader.calculateSampleSize(options, i, i2);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(inputStream1, null, options);
        } catch (Exception | OutOfMemoryError e) {
            Log.d("avatar", "return null: " + e);
            return null;
        } finally {
            // Both streams are always closed, and each close failure is swallowed so the other
            // still gets closed.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
            try {
                if (inputStream1 != null) {
                    inputStream1.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Decodes a bitmap from the given asset path, downsampled towards the requested size.
     */
    public static Bitmap decodeAsset(Context context, String str, int i, int i2) {
        InputStream open = null;
        InputStream open2 = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            AssetManager assets = context.getAssets();
            open = assets.open(str);
            open2 = assets.open(str);
            // the second stream is only read for the bounds, the first one is decoded
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(open2, null, options);
            options.inSampleSize = BitmapLoader.calculateSampleSize(options, i, i2);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeStream(open, null, options);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        } finally {
            try {
                if (open2 != null) {
                    open2.close();
                }
            } catch (Exception e) {
            }
            try {
                if (open != null) {
                    open.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns a power of two between 1 and 32 for inSampleSize. A zero i or i2 throws
     * ArithmeticException.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int i, int i2) {
        int i3 = 1;
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        if (outHeight > i2 || outWidth > i) {
            // The division is integer, so the result is already truncated before rounding. For
            // 4000x3000 into 1000x1000, this gives 3000 / 1000 = 3.
            i3 = outWidth > outHeight ? Math.round((float) (outHeight / i2)) : Math.round((float) (outWidth / i));
            if (i3 == 0) {
                i3 = 1;
            }
            // Keeps growing the factor while the sampled pixel count exceeds twice the target
            // area. For 12,000,000 / 9 = 1,333,333 against 2,000,000, the factor stays 3.
            while (outWidth * outHeight / (i3 * i3) > i * i2 * 2) {
                i3++;
            }
        }
        // round down to a power of two, at most 32
        for (int i4 = 5; i4 > 0; i4--) {
            // For example, 3 becomes 2 and anything of 32 or more becomes 32; a factor of 1 falls
            // through unchanged.
            if (Math.pow(2.0d, (double) i4) <= ((double) i3)) {
                return (int) Math.pow(2.0d, (double) i4);
            }
        }
        return i3;
    }
}
