/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView of the image cropper library, which is
 * not served here: shows an image fitted to the view and lets the user drag out the part to keep.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    /**
     * Only ON exists here; the library's enum also has OFF and ON_TOUCH.
     */
    public enum Guidelines {
        ON
    }

    private final Paint paint = new Paint();
    private Bitmap bitmap;
    private boolean guidelines;
    // The chosen part, in the image's own pixels; the whole image until the user drags.
    private final Rect crop = new Rect();
    private int downX, downY;

    public CropImageView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.YELLOW);
        setBackgroundColor(Color.BLACK);
    }

    void setImage(Bitmap image, boolean showGuidelines) {
        bitmap = image;
        guidelines = showGuidelines;
        crop.set(0, 0, image.getWidth(), image.getHeight());
        invalidate();
    }

    Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    private float scale() {
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    private float left() {
        return (getWidth() - bitmap.getWidth() * scale()) / 2;
    }

    private float top() {
        return (getHeight() - bitmap.getHeight() * scale()) / 2;
    }

    /**
     * Each drag here starts a new rectangle from the touch-down point, whereas the library's view
     * moves or resizes an existing crop window by its edges and corners.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = Math.max(0, Math.min(Math.round((event.getX() - left()) / scale()), bitmap.getWidth()));
        int y = Math.max(0, Math.min(Math.round((event.getY() - top()) / scale()), bitmap.getHeight()));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
        } else if (x != downX && y != downY) {
            crop.set(Math.min(x, downX), Math.min(y, downY), Math.max(x, downX), Math.max(y, downY));
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = scale();
        canvas.translate(left(), top());
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        paint.setStrokeWidth(3 / scale);
        canvas.drawRect(crop, paint);
        if (guidelines) {
            for (int i = 1; i < 3; i++) {
                float x = crop.left + crop.width() * i / 3f;
                float y = crop.top + crop.height() * i / 3f;
                canvas.drawLine(x, crop.top, x, crop.bottom, paint);
                canvas.drawLine(crop.left, y, crop.right, y, paint);
            }
        }
    }
}
