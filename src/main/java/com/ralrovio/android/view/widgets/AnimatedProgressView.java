/*
 * Each frame clears the surface, draws a 270-degree arc from the current angle and posts the next
 * frame 16 ms later on the view's message queue. The loop keeps reposting itself until pause
 * removes it, and only one loop runs at a time.
 */
package com.ralrovio.android.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The spinner: a rotating arc drawn frame after frame on its own transparent surface, from
 * resume() until pause(), on the view's handler.
 */
public class AnimatedProgressView extends SurfaceView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float angle;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // No canvas until the surface exists; the animation goes on regardless.
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                // Insetting by the full stroke width keeps the stroke, which is centred on the
                // oval's edge, inside the view.
                float inset = paint.getStrokeWidth();
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, angle, 270, false, paint);
                getHolder().unlockCanvasAndPost(canvas);
            }
            // At 6 degrees per frame a full turn takes 60 frames, about 960 ms at 16 ms each.
            angle = (angle + 6) % 360;
            postDelayed(this, 16);
        }
    };

    public AnimatedProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        paint.setColor(Color.rgb(0x1E, 0x5A, 0xC8));
        paint.setStyle(Paint.Style.STROKE);
        // 4 dp in pixels: on a screen with density 2 that is an 8 px stroke.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void resume() {
        // Removing first keeps a single loop; two resume calls would otherwise run two loops and
        // spin twice as fast.
        removeCallbacks(frame);
        post(frame);
    }

    public void pause() {
        removeCallbacks(frame);
    }
}
