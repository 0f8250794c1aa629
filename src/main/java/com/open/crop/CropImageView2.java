/*
 * Draws an image centered in the view, darkens everything outside a movable crop rectangle, and
 * draws an overlay on that rectangle. setDrawable stores the image and the target crop size in dp
 * and marks the bounds dirty. The next onDraw recomputes the image and crop rectangles once
 * through updateBounds. Single-finger drags that start inside the crop move it, multi-finger
 * gestures suspend dragging, and lifting the finger pulls the rectangle back inside the view.
 */
package com.open.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CropOverlayDrawable;

public class CropImageView2 extends View{

        public Drawable image;

        public CropOverlayDrawable overlay;

        public Context context;

        public float touchX=0, touchY=0;

        /**
         * Gesture state: 1 means a single finger, 2 the first event with several pointers, and 3
         * later multi-pointer events; only mode 1 moves the crop.
         */
        public int touchMode = 1;

        public int targetWidth = 300, targetHeight = 300;

        public float aspectRatio = 0;

        public Rect imageBounds = new Rect(), drawBounds = new Rect(), cropBounds = new Rect();

        public boolean boundsDirty = true;

        public boolean touchInCrop = true;

        public CropImageView2(Context context) {
            super(context);
            init(context);
        }

        public CropImageView2(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public CropImageView2(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init(context);
        }


        public final void init(Context context){
            this.context = context;
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            try {
                if (currentapiVersion >= android.os.Build.VERSION_CODES.HONEYCOMB){
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            overlay = new CropOverlayDrawable(context);
        }

        public void updateBounds(){
            if (boundsDirty) {
                // Width over height, for example 800×600 gives 1.333; it sets the drawn height
                // from the drawn width.
                aspectRatio = (float) image.getIntrinsicWidth() / (float) image.getIntrinsicHeight();
                float density = context.getResources().getDisplayMetrics().density;

                // The drawn width is the intrinsic width scaled by density, capped at the view
                // width. For example, intrinsic 800 at density 2 in a 1080 wide view gives
                // min(1080, 1600) = 1080 and a height of 810, centered vertically.
                int w = Math.min(getWidth(), (int) (image.getIntrinsicWidth() * density + 0.5f));
                int h = (int) (w / aspectRatio);
                int dl = (getWidth() - w) / 2;
                int dt = (getHeight() - h) / 2;
                imageBounds.set(dl, dt, w + dl, h + dt);

                drawBounds.set(imageBounds);

                int wt = dpToPx(context, targetWidth);
                int ht = dpToPx(context, targetHeight);
                // The crop box keeps its target proportions while it shrinks to fit. For example,
                // 300×300 dp at density 4 is 1200×1200 px, which in a 1080×1800 view becomes
                // 1080×1080 and is then centered.
                if (wt > getWidth()) {
                    wt = getWidth();
                    ht = wt * targetHeight / targetWidth;
                }
                if (ht > getHeight()) {
                    ht = getHeight();
                    wt = ht * targetWidth / targetHeight;
                }
                int xt = (getWidth() - wt) / 2;
                int yt = (getHeight() - ht) / 2;
                cropBounds.set(xt, yt, xt + wt, yt + ht);
                boundsDirty = false;
            }
            // Bounds are applied again on every draw, even when cached, so the overlay follows
            // cropBounds after a drag has moved it.
            image.setBounds(drawBounds);
            overlay.setBounds(cropBounds);
        }

        @Override
        public void onDraw(Canvas canvas) {
            if (image == null) return;
            if (image.getIntrinsicWidth() == 0 || image.getIntrinsicHeight() == 0)
                return;

            updateBounds();

            image.draw(canvas);
            canvas.save();
            // Clipping to the difference leaves the crop area untouched, so the semi-transparent
            // black fill darkens only the area outside it.
            canvas.clipRect(cropBounds, Region.Op.DIFFERENCE);
            canvas.drawColor(Color.parseColor("#a0000000"));
            canvas.restore();

            overlay.draw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {

            // Going back to one pointer resets the mode to 1 and re-anchors the touch point, so
            // the crop does not jump by the distance the remaining finger travelled.
            if (event.getPointerCount() > 1){
                if (touchMode == 1){
                    touchMode = 2;
                }else if (touchMode == 2){
                    touchMode = 3;
                }
            }else{
                if (touchMode == 2 || touchMode == 3){
                    touchX = event.getX();
                    touchY = event.getY();
                }
                touchMode = 1;
            }

            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    touchX = event.getX();
                    touchY = event.getY();
                    touchInCrop = cropBounds.contains((int) event.getX(), (int) event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == 3) return true;
                    if (touchMode == 1) {
                        // The change is measured from the last event; a move from (100,100) to
                        // (112,95) shifts the crop by (12, −5). Fractions are dropped by the int
                        // cast.
                        int dx = (int) (event.getX() - touchX);
                        int dy = (int) (event.getY() - touchY);
                        touchX = event.getX();
                        touchY = event.getY();
                        if (dx != 0 || dy != 0) {
                            if (touchInCrop) {
                                cropBounds.offset(dx, dy);
                                invalidate();
                            }
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    // The crop is clamped only on release, so during a drag it may pass beyond the
                    // view edges.
                    keepCropInView();
                    break;

            }
            return true;
        }




        public void setDrawable(Drawable image, int widthDp, int heightDp) {
            this.image = image;
            this.targetWidth = widthDp;
            this.targetHeight = heightDp;
            boundsDirty = true;
            invalidate();
        }

        /**
         * Adding 0.5 before truncating rounds to the nearest pixel: 300 dp at density 2.625 is
         * 787.5, which becomes 788.
         */
        public int dpToPx(Context context, float dpValue) {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * density + 0.5f);
        }

        public void keepCropInView() {
            boolean changed = false;
            int left = cropBounds.left, top = cropBounds.top;
            // cropBounds uses this view's own coordinates, so its edges are 0 and its size.
            if (cropBounds.left < 0) {
                left = 0;
                changed = true;
            }
            if (cropBounds.top < 0) {
                top = 0;
                changed = true;
            }
            // A crop that runs past the right edge is shifted left by its own width; a 400 px crop
            // at left 800 in a 1080 view ends at 1200, so its left becomes 680.
            if (cropBounds.right > this.getWidth()) {
                left = this.getWidth() - cropBounds.width();
                changed = true;
            }
            if (cropBounds.bottom > this.getHeight()) {
                top = this.getHeight() - cropBounds.height();
                changed = true;
            }
            cropBounds.offsetTo(left, top);
            if (changed) invalidate();
        }
    }
