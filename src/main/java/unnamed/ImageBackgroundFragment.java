/*
 * Fragment that builds its view in code: a ScrollView holding a vertical column, with an optional
 * gallery button first and a three-column grid of the pictures in the backgrounds asset folder
 * last. Thumbnails are decoded at one third of the screen width. A tapped picture or a gallery
 * result is decoded at full screen size and handed to apply, which subclasses override to change
 * where the picture goes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dorvetor.lovelockscreen.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the bundled backgrounds as a grid, and a button for a picture from the gallery; the
 * chosen picture becomes the lock background.
 */
public class ImageBackgroundFragment extends Fragment {
    public static final String ASSET_DIR = "backgrounds";
    public static final String LOCK_BACKGROUND = "lock_background.png";
    public static final int PICK_IMAGE = 1;

    public static File lockBackgroundFile() {
        // The lock screen reads this same file, so a picture saved here is what it shows the next
        // time it is created.
        return new File(BitmapLoader.filesDir, LOCK_BACKGROUND);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        if (offersGallery()) {
            Button gallery = new Button(context);
            gallery.setText(R.string.from_gallery);
            gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
                }
            });
            column.addView(gallery);
        }
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        // Example: a 1080-pixel-wide screen gives 360-pixel cells, each 360 by 640 after the 16:9
        // height below.
        int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        try {
            // Each tile's listener keeps its own asset name, so a tap decodes only that picture.
            for (final String name : context.getAssets().list(ASSET_DIR)) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(BitmapLoader.decodeAsset(context, ASSET_DIR + "/" + name, size, size));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DisplayMetrics metrics = v.getResources().getDisplayMetrics();
                        apply(BitmapLoader.decodeAsset(v.getContext(), ASSET_DIR + "/" + name, metrics.widthPixels, metrics.heightPixels));
                    }
                });
                grid.addView(image, size, size * 16 / 9);
            }
        } catch (IOException e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
        column.addView(grid);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        return scroll;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes, a cancelled pick and a result without a content URI.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            apply(BitmapLoader.decodeUri(getContext(), data.getData(), metrics.widthPixels, metrics.heightPixels));
        }
    }

    /**
     * Hook for subclasses; returning false leaves the column holding only the grid.
     */
    public boolean offersGallery() {
        return true;
    }

    /**
     * Saves the picture as the lock background that the lock screen shows.
     */
    public void apply(Bitmap picture) {
        try (FileOutputStream out = new FileOutputStream(lockBackgroundFile())) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(getContext(), R.string.background_set, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
