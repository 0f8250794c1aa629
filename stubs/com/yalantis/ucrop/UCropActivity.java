package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.open.crop.CropImageView2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for UCrop's crop screen: the source picture in CropImageView2 under a frame of the asked
 * aspect ratio; done writes the framed part, scaled down to the largest size, as PNG to the
 * destination.
 */
public class UCropActivity extends Activity {
    public CropImageView2 cropView;
    public Bitmap source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent options = getIntent();
        setTitle(options.getStringExtra(UCrop.EXTRA_TITLE));
        try (InputStream in = getContentResolver().openInputStream(options.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        if (source == null) {
            finishWithError(new IOException("The picture cannot be read"));
            return;
        }
        float x = options.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1);
        float y = options.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
        cropView = new CropImageView2(this);
        cropView.setDrawable(new BitmapDrawable(getResources(), source), 300, (int) (300 * y / x));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        column.addView(done);
        setContentView(column);
    }

    /**
     * Maps the frame from view to picture pixels, cuts that part and scales it down to fit.
     */
    public void crop() {
        cropView.updateBounds();
        Rect image = cropView.imageBounds;
        float scale = (float) source.getWidth() / image.width();
        Rect frame = new Rect((int) ((cropView.cropBounds.left - image.left) * scale), (int) ((cropView.cropBounds.top - image.top) * scale),
                (int) ((cropView.cropBounds.right - image.left) * scale), (int) ((cropView.cropBounds.bottom - image.top) * scale));
        if (!frame.intersect(0, 0, source.getWidth(), source.getHeight())) {
            frame.set(0, 0, source.getWidth(), source.getHeight());
        }
        Bitmap result = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
        Intent options = getIntent();
        float fit = Math.min(1f, Math.min((float) options.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, result.getWidth()) / result.getWidth(),
                (float) options.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, result.getHeight()) / result.getHeight()));
        result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(result.getWidth() * fit)), Math.max(1, Math.round(result.getHeight() * fit)), true);
        Uri output = options.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            // UCrop's own activity writes JPEG at quality 90 unless told otherwise.
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        // Only the output URI comes back, where UCrop's activity also returns the crop aspect
        // ratio, the result size and the offsets.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    public void finishWithError(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
