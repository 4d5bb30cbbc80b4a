package com.tornelio.allausnews.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The full-screen front page: a pinch zooms the image around the fingers, between MIN_ZOOM and
 * MAX_ZOOM. A touch listener set from outside (the fragment's swipes) still gets every event that
 * is not part of a pinch.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final ScaleGestureDetector scaleDetector;
    private OnTouchListener outerListener;
    private float zoom = MIN_ZOOM;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(MIN_ZOOM, Math.min(zoom * detector.getScaleFactor(), MAX_ZOOM));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                if (!scaleDetector.isInProgress() && outerListener != null) {
                    outerListener.onTouch(v, event);
                }
                return true;
            }
        });
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        outerListener = listener;
    }
}
