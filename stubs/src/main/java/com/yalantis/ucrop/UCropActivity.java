// Stand-in for uCrop (com.yalantis.ucrop): the crop screen. It shows nothing and crops nothing:
// on creation it reads the source picture, scales it down to fit the maximum result size when it
// is larger, writes it as JPEG to the output Uri and finishes with RESULT_OK and the output Uri
// (UCrop.getOutput). If the picture cannot be read or written it finishes with UCrop.RESULT_ERROR
// and the cause (UCrop.getError).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0);
        int maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);
        try {
            Bitmap picture = read(input);
            write(fit(picture, maxWidth, maxHeight), output);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap read(Uri input) throws IOException {
        if (input == null) {
            throw new IOException("no input picture");
        }
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + input);
        }
        return bitmap;
    }

    /** Scales the picture down, keeping its proportions, until it fits; 0 means no limit. */
    private static Bitmap fit(Bitmap picture, int maxWidth, int maxHeight) {
        float scale = 1f;
        if (maxWidth > 0 && picture.getWidth() > maxWidth) {
            scale = Math.min(scale, (float) maxWidth / picture.getWidth());
        }
        if (maxHeight > 0 && picture.getHeight() > maxHeight) {
            scale = Math.min(scale, (float) maxHeight / picture.getHeight());
        }
        if (scale >= 1f) {
            return picture;
        }
        int width = Math.max(1, Math.round(picture.getWidth() * scale));
        int height = Math.max(1, Math.round(picture.getHeight() * scale));
        return Bitmap.createScaledBitmap(picture, width, height, true);
    }

    private void write(Bitmap picture, Uri output) throws IOException {
        if (output == null) {
            throw new IOException("no output Uri");
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null || !picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("could not write " + output);
            }
        }
    }
}
