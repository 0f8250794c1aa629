/*
 * Draws a filled circle with a soft shadow behind the view's image, sized to fit the view, to form
 * a round button. init prepares the fill paint and takes colors from XML attributes. onSizeChanged
 * computes the center and radius and then rebuilds the shadow from that radius. onDraw paints the
 * circle before calling the ImageView drawing, so the image sits on top. Both color setters change
 * the one shared paint and request a redraw.
 */
package com.dorvetor.lovelockscreen.passcode;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dorvetor.lovelockscreen.R;

public class CircularButton extends ImageView {

        public Paint paint;
        public float centerX, centerY;
        public int radius;
        public int buttonColor = Color.WHITE;
        public int shadowColor = Color.GRAY;

        /**
         * Share of the radius given to the shadow. The circle is drawn at radius × (1 − 0.15) and
         * blurred by radius × 0.15, so a 100 px wide view gets a circle of radius 42.5 and a blur
         * of 7.5.
         */
        public static float shadowRatio = 0.15f;

        public CircularButton(Context context) {
            super(context);
            init(context, null);
        }

        public CircularButton(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context, attrs);
        }

        public CircularButton(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init(context, attrs);
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public final void init(Context context, AttributeSet attrs){
            setScaleType(ScaleType.CENTER_INSIDE);
            // Uses a software layer so the paint's shadow layer on the circle is actually
            // rendered, since hardware-accelerated drawing does not render shadow layers on shapes
            // on many versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);

            if (attrs != null) {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularButton);
                // Missing attributes keep the white and gray defaults.
                buttonColor = typedArray.getColor(R.styleable.CircularButton_buttonColor, buttonColor);
                shadowColor = typedArray.getColor(R.styleable.CircularButton_shadowColor, shadowColor);
                typedArray.recycle();
            }
            setButtonColor(buttonColor);
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawCircle(centerX, centerY, radius - radius * shadowRatio, paint);
            super.onDraw(canvas);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            centerX = w / 2;
            centerY = h / 2;
            radius = Math.min(w, h) / 2;
            // The shadow is applied again here because its blur depends on the radius, which stays
            // 0 until the first size change.
            setShadowColor(shadowColor);
        }

        public void setButtonColor(int color) {
            this.buttonColor = color;
            paint.setColor(this.buttonColor);
            invalidate();
        }

        public void setShadowColor(int color) {
            this.shadowColor = color;
            paint.setShadowLayer(shadowRatio * radius, 0, 0, this.shadowColor);
            invalidate();
        }



    }
