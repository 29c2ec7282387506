package com.lanvidor.bedroomphotoframesapp;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Touch handling for the photo: one finger drags it, two fingers zoom and rotate it, all through
 * the image matrix. The photo keeps its fitted look until it is first touched.
 */
public class ZoomDragRor implements View.OnTouchListener {
    /** True once the user has moved the photo. */
    public boolean zoomdr = false;
    /** The view that the save redraws over the chosen background. */
    public ImageView finalView;

    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private float startX, startY, startDist, startAngle;
    private boolean twoFingers;

    public ZoomDragRor(ImageView view) {
        finalView = view;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
            matrix.set(view.getImageMatrix());
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startX = event.getX();
                startY = event.getY();
                twoFingers = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                savedMatrix.set(matrix);
                startDist = distance(event);
                startAngle = angle(event);
                twoFingers = startDist > 10f;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays drags on from where the photo is now.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                savedMatrix.set(matrix);
                startX = event.getX(stays);
                startY = event.getY(stays);
                twoFingers = false;
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.set(savedMatrix);
                if (twoFingers && event.getPointerCount() > 1) {
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    float scale = distance(event) / startDist;
                    matrix.postScale(scale, scale, midX, midY);
                    matrix.postRotate(angle(event) - startAngle, midX, midY);
                } else if (!twoFingers) {
                    matrix.postTranslate(event.getX() - startX, event.getY() - startY);
                }
                zoomdr = true;
                break;
        }
        view.setImageMatrix(matrix);
        return true;
    }

    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
