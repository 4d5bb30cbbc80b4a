/*
 * Stand-in for the crop screen of the image cropper library, which is not served here: shows the
 * image at the request's uri (file: or content:) in a CropImageView; its button writes the chosen
 * part to the output uri and finishes with RESULT_OK.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap image = null;
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        if (image == null) {
            finish();
            return;
        }
        cropImageView = new CropImageView(this);
        cropImageView.setImage(image, getIntent().getBooleanExtra(CropImage.EXTRA_GUIDELINES, false));

        Button cropButton = new Button(this);
        CharSequence title = getIntent().getCharSequenceExtra(CropImage.EXTRA_BUTTON_TITLE);
        cropButton.setText(title != null ? title : "Crop");
        cropButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(cropButton);
        setContentView(layout);
    }

    private void saveCrop() {
        Uri output = getIntent().getParcelableExtra(CropImage.EXTRA_OUTPUT);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropImageView.getCroppedImage().compress(Bitmap.CompressFormat.JPEG, 95, out);
            // This stub finishes with RESULT_OK and no result data, whereas the library's crop
            // screen attaches a CropImage.ActivityResult extra.
            setResult(RESULT_OK);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        finish();
    }
}
