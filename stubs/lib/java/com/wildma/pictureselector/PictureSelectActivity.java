// Stand-in for com.wildma.pictureselector.PictureSelectActivity (library served by no registry here); own small implementation.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Screen without a layout: asks the gallery for an image, optionally crops it (centred, to the
 * aspect) and scales it, writes it as a JPEG into the cache folder and returns a PictureBean.
 */
public class PictureSelectActivity extends Activity {

    /**
     * Only the gallery is offered here, and any crop is done without the user, centred on the
     * picture. The library's own activity first shows a dialog to take a photo or pick one from
     * the album. It then hands cropping to a crop screen where the user sets the frame.
     */
    public static final String EXTRA_CUT = "cut";
    public static final String EXTRA_WIDTH = "width";
    public static final String EXTRA_HEIGHT = "height";
    public static final String EXTRA_ASPECT_X = "aspect_x";
    public static final String EXTRA_ASPECT_Y = "aspect_y";

    private static final int REQUEST_GALLERY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            try {
                startActivityForResult(pick, REQUEST_GALLERY);
            } catch (ActivityNotFoundException e) {
                cancel();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            cancel();
            return;
        }
        try {
            boolean cut = getIntent().getBooleanExtra(EXTRA_CUT, false);
            File file = save(process(decode(data.getData()), cut));
            Intent result = new Intent();
            result.putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(file.getAbsolutePath(), Uri.fromFile(file), cut));
            setResult(RESULT_OK, result);
            finish();
        } catch (IOException e) {
            cancel();
        }
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private Bitmap decode(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    private Bitmap process(Bitmap src, boolean cut) {
        if (!cut) {
            return src;
        }
        int aspectX = getIntent().getIntExtra(EXTRA_ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(EXTRA_ASPECT_Y, 0);
        int width = getIntent().getIntExtra(EXTRA_WIDTH, 0);
        int height = getIntent().getIntExtra(EXTRA_HEIGHT, 0);
        Bitmap out = src;
        if (aspectX > 0 && aspectY > 0) {
            int cropW = src.getWidth();
            int cropH = (int) ((long) cropW * aspectY / aspectX);
            if (cropH > src.getHeight()) {
                cropH = src.getHeight();
                cropW = (int) ((long) cropH * aspectX / aspectY);
            }
            cropW = Math.max(1, cropW);
            cropH = Math.max(1, cropH);
            out = Bitmap.createBitmap(src, (src.getWidth() - cropW) / 2, (src.getHeight() - cropH) / 2, cropW, cropH);
        }
        if (width > 0 && height > 0) {
            out = Bitmap.createScaledBitmap(out, width, height, true);
        }
        return out;
    }

    private File save(Bitmap bitmap) throws IOException {
        File dir = FileUtils.cacheFolder(this);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = File.createTempFile("picture_", ".jpg", dir);
        OutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + file);
            }
        } finally {
            out.close();
        }
        return file;
    }
}
