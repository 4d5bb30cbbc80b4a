/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImage, the image cropper library, which is not
 * served here: CropImage.activity(uri) builds the request that opens CropImageActivity on the image.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    static final String EXTRA_OUTPUT = "output";
    static final String EXTRA_BUTTON_TITLE = "button-title";
    static final String EXTRA_GUIDELINES = "guidelines";
    private static final int CROP_IMAGE_REQUEST_CODE = 203;

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static final class ActivityBuilder {
        private final Intent intent = new Intent();

        private ActivityBuilder(Uri uri) {
            intent.setData(uri);
        }

        public ActivityBuilder setCropMenuCropButtonTitle(CharSequence title) {
            intent.putExtra(EXTRA_BUTTON_TITLE, title);
            return this;
        }

        public ActivityBuilder setOutputUri(Uri uri) {
            intent.putExtra(EXTRA_OUTPUT, uri);
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra(EXTRA_GUIDELINES, guidelines == CropImageView.Guidelines.ON);
            return this;
        }

        /**
         * Opens the crop screen; it answers the activity with RESULT_OK once the crop is written.
         */
        public void start(Activity activity) {
            intent.setClass(activity, CropImageActivity.class);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, CROP_IMAGE_REQUEST_CODE);
        }
    }
}
