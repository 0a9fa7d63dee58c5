// Stand-in for the SoulPlanet library's SoulPlanetsView: lays the adapter's views on a slowly spinning sphere,
// projected flat (nearer items larger, brighter and drawn on top).
package me.haowen.soulplanet.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import me.haowen.soulplanet.adapter.PlanetAdapter;

public class SoulPlanetsView extends ViewGroup {
    private PlanetAdapter adapter;
    private float[][] points = new float[0][];
    private Integer[] order = new Integer[0];
    private float angle;
    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            // The sphere turns only about the vertical axis, at a fixed 0.01 radians per tick of
            // about 16 ms, roughly 0.6 radians a second. This stub has no touch handling, unlike
            // the library's view, which the user can drag to rotate.
            angle += 0.01f;
            place();
            postDelayed(this, 16);
        }
    };

    public SoulPlanetsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(PlanetAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int n = adapter.getCount();
        points = new float[n][];
        order = new Integer[n];
        for (int i = 0; i < n; i++) {
            // Even spread over the sphere (golden-angle spiral).
            float y = 1 - 2 * (i + 0.5f) / n, r = (float) Math.sqrt(1 - y * y), phi = i * 2.39996f;
            points[i] = new float[]{(float) Math.cos(phi) * r, y, (float) Math.sin(phi) * r};
            order[i] = i;
            addView(adapter.getView(getContext(), i, this));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cx = (r - l) / 2, cy = (b - t) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
        place();
    }

    // Rotates every point about the vertical axis and moves, scales and fades its view by its depth.
    private void place() {
        float radius = Math.min(getWidth(), getHeight()) * 0.4f, cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        final float[] depth = new float[points.length];
        for (int i = 0; i < points.length; i++) {
            float[] p = points[i];
            float x = p[0] * cos + p[2] * sin, z = p[2] * cos - p[0] * sin, near = (z + 1) / 2;
            depth[i] = z;
            View child = getChildAt(i);
            float scale = (0.5f + 0.5f * near) * (1 + Math.min(adapter.getPopularity(i), 10) / 20f);
            child.setTranslationX(x * radius);
            child.setTranslationY(p[1] * radius);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * near);
            int grey = Math.round(0x88 + 0x77 * near);
            adapter.onThemeColorChanged(child, Color.rgb(grey, grey, grey));
        }
        Arrays.sort(order, (a, c) -> Float.compare(depth[a], depth[c]));
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        return order[drawingPosition];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(spin);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }
}
