/*
 * Robolectric tests that walk from the main screen through each forwarding screen to the
 * background grids. Each test taps a bundled picture or returns a gallery result, then checks the
 * saved file, the lock screen's window background or the home wallpaper. Native graphics mode
 * gives the decoded bitmaps real pixels, so colours can be compared.
 */
package com.dorvetor.lovelockscreen;

import static com.dorvetor.lovelockscreen.Screens.app;
import static com.dorvetor.lovelockscreen.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorvetor.lovelockscreen.gallery.GalleryBackground;
import com.dorvetor.lovelockscreen.gallery.HomeScreenBackground;
import com.dorvetor.lovelockscreen.gallery.SimpleImageActivity;
import com.dorvetor.lovelockscreen.gallery.WallpaperHomeImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import unnamed.ImageBackgroundFragment;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {

    static GridLayout grid(Fragment fragment) {
        // The fragment's view is a ScrollView whose only child is the column; the grid is its last
        // child whether or not the gallery button comes first.
        ViewGroup column = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0);
        return (GridLayout) column.getChildAt(column.getChildCount() - 1);
    }

    static <T extends FragmentActivity> Fragment openFromMain(int control, Class<?> middle, Class<T> screen, Class<?> fragment) {
        // setup drives the activity through create, start and resume, so its click listeners
        // exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(control).performClick();
        Activity forward = follow(main, middle.asSubclass(Activity.class));
        T activity = follow(forward, screen);
        // Idling the main looper lets the pending fragment transaction run, so the fragment is
        // found under its simple class name tag.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName());
    }

    static int lockBackgroundColor() {
        Bitmap saved = BitmapFactory.decodeFile(ImageBackgroundFragment.lockBackgroundFile().getPath());
        // Reads the centre pixel of the saved file; the tests compare it with the colour of the
        // picture chosen.
        return saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
    }

    @Test
    public void tappedBundledPictureBecomesTheLockBackground() {
        Fragment fragment = openFromMain(R.id.lock_background, GalleryBackground.class, SimpleImageActivity.class, ImageBackgroundFragment.class);
        // Three tiles means the asset folder holds three pictures; the second one is tapped.
        assertEquals(3, grid(fragment).getChildCount());
        grid(fragment).getChildAt(1).performClick();
        assertEquals(Color.rgb(136, 14, 79), lockBackgroundColor());
        assertEquals(app().getString(R.string.background_set), ShadowToast.getTextOfLatestToast());

        // A lock screen made afterwards must show the same saved file as its window background.
        UnLockScreenAppActivity lock = Robolectric.buildActivity(UnLockScreenAppActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) lock.getWindow().getDecorView().getBackground()).getBitmap();
        assertEquals(Color.rgb(136, 14, 79), shown.getPixel(0, 0));
    }

    @Test
    public void galleryPictureBecomesTheLockBackground() throws IOException {
        Fragment fragment = openFromMain(R.id.lock_background, GalleryBackground.class, SimpleImageActivity.class, ImageBackgroundFragment.class);
        // The gallery button is the column's first child, ahead of the grid.
        View galleryButton = ((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildAt(0);
        galleryButton.performClick();
        Intent pick = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picture = ButtonImageTest.picture(Color.GREEN);
        // Feeding the result back runs onActivityResult with a green 400 by 300 picture, which
        // apply then saves.
        shadowOf(fragment.getActivity()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        assertEquals(Color.GREEN, lockBackgroundColor());
    }

    @Test
    public void galleryMainActivityOpensTheSameGrid() {
        // The gallery package's MainActivity forwards straight to the same screen, which must show
        // the same three tiles.
        Activity forward = Robolectric.buildActivity(com.dorvetor.lovelockscreen.gallery.MainActivity.class).setup().get();
        SimpleImageActivity screen = follow(forward, SimpleImageActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals(3, grid(screen.getSupportFragmentManager().findFragmentByTag("ImageBackgroundFragment")).getChildCount());
    }

    @Test
    public void tappedPictureBecomesTheHomeWallpaper() {
        Fragment fragment = openFromMain(R.id.home_wallpaper, HomeScreenBackground.class, WallpaperHomeImageActivity.class, unnamed.WallpaperHomeImageFragment.class);
        // A single child in the column proves the home-wallpaper fragment offers no gallery
        // button.
        assertEquals(1, ((ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0)).getChildCount());
        grid(fragment).getChildAt(2).performClick();
        // The shadow keeps the bitmap given to setBitmap as the system wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app())).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.rgb(27, 94, 32), wallpaper.getPixel(1, 1));
        assertTrue(ShadowToast.showedToast(app().getString(R.string.wallpaper_set)));
    }
}
