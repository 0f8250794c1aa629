package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class,
 * which SDK 35 lacks, so without this empty placeholder the host cannot load WallpaperManager.
 */
public final class WallpaperDescription {
}
