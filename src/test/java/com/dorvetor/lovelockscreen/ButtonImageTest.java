/*
 * Robolectric tests for the button image screen. A picked picture goes through the chooser and the
 * crop screen and ends as the third button's image. The make-default dialog either keeps or resets
 * the stored list of button images, which lives in MY_PREFS under list_image_btns as nine
 * colon-separated slots, with None for a default button.
 */
package com.dorvetor.lovelockscreen;

import static com.dorvetor.lovelockscreen.Screens.app;
import static com.dorvetor.lovelockscreen.Screens.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ButtonImageTest {

    /**
     * A solid 400 by 300 PNG in the cache folder, returned as a file URI; BackgroundTest reuses it
     * as a gallery result.
     */
    static Uri picture(int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static String savedList() {
        // An empty default tells a missing list apart from one holding None slots.
        return app().getSharedPreferences("MY_PREFS", 0).getString("list_image_btns", "");
    }

    @Test
    public void pickedAndCroppedPictureBecomesTheThirdButton() throws IOException {
        ChangeButtonImageActivity screen = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();
        screen.threeBtnLayout.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture(Color.BLUE)));

        // The picked picture starts the crop screen; its request intent is kept so the crop result
        // can be returned against it.
        UCropActivity crop = follow(screen, UCropActivity.class);
        Intent cropRequest = crop.getIntent();
        crop.crop();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(screen).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // The composite must be as wide as the heart drawable, with a mostly blue centre from the
        // picture and a transparent bottom-left corner. Only the third slot may hold the file
        // path, and a new pattern view's bitmap3 must have the same width.
        File saved = new File(Environment.getExternalStorageDirectory(), "dorvetor_love/lockscreen_3.png");
        Bitmap composite = BitmapFactory.decodeFile(saved.getPath());
        Bitmap heart = BitmapFactory.decodeResource(app().getResources(), R.drawable.heart);
        assertEquals(heart.getWidth(), composite.getWidth());
        int center = composite.getPixel(composite.getWidth() / 2, composite.getHeight() / 2);
        assertTrue(Color.blue(center) > 200 && Color.red(center) < 50);
        assertEquals(Color.TRANSPARENT, composite.getPixel(0, composite.getHeight() - 1));
        assertEquals("None:None:" + saved.getPath() + ":None:None:None:None:None:None", savedList());
        assertEquals(composite.getWidth(), new LockPatternView(app()).bitmap3.getWidth());
    }

    @Test
    public void makeDefaultAsksAndPutsTheLogosBack() {
        String custom = "None:None:/x/lockscreen_3.png:None:None:None:None:None:None";
        // Starts from a list whose third slot is custom, so the two outcomes can be told apart.
        app().getSharedPreferences("MY_PREFS", 0).edit().putString("list_image_btns", custom).commit();
        ChangeButtonImageActivity screen = Robolectric.buildActivity(ChangeButtonImageActivity.class).setup().get();
        screen.makeDefaultButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel leaves the list unchanged.
        assertEquals(custom, savedList());

        screen.makeDefaultButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming finishes the screen and starts it again; the list then holds nine None slots.
        assertTrue(screen.isFinishing());
        follow(screen, ChangeButtonImageActivity.class);
        assertEquals("None:None:None:None:None:None:None:None:None", savedList());
    }
}
