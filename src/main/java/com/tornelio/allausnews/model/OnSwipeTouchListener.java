package com.tornelio.allausnews.model;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns flings on a view into onSwipeRight, onSwipeLeft, onSwipeTop and onSwipeBottom, which
 * callers override. A fling counts along its longer axis once it covers SWIPE_DISTANCE pixels at
 * SWIPE_VELOCITY pixels a second or faster.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A fling is only reported for a gesture whose down event was taken.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) return false;
                    if (diffX > 0) onSwipeRight();
                    else onSwipeLeft();
                } else {
                    if (Math.abs(diffY) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) return false;
                    if (diffY > 0) onSwipeBottom();
                    else onSwipeTop();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
