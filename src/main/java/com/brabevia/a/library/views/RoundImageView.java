/*
 * Clips its drawing to a rounded rectangle in onDraw before the normal image drawing runs, so the
 * picture stays inside the corners.
 */
package com.brabevia.a.library.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn with rounded corners (radius 8dp).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path path = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts 8dp to pixels: on a density-3 screen the radius is 24px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip has to be set before super.onDraw; set after it, the image would already be
        // drawn square.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
