/*
 * Reuses the bundled-picture grid without the gallery button, and sends the tapped picture to the
 * home-screen wallpaper instead of the lock background file.
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.dorvetor.lovelockscreen.R;

import java.io.IOException;

/**
 * The same grid of bundled backgrounds; the tapped picture becomes the home-screen wallpaper.
 */
public class WallpaperHomeImageFragment extends ImageBackgroundFragment {

    @Override
    public boolean offersGallery() {
        return false;
    }

    @Override
    public void apply(Bitmap picture) {
        try {
            // setBitmap replaces the system wallpaper; an IOException from it is shown as a toast.
            WallpaperManager.getInstance(getContext()).setBitmap(picture);
            Toast.makeText(getContext(), R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
