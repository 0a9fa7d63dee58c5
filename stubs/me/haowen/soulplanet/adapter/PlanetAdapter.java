// Stand-in for the SoulPlanet library's PlanetAdapter: supplies the item views that SoulPlanetsView spins on its sphere.
package me.haowen.soulplanet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class PlanetAdapter {
    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    // Weight of an item: more popular items are drawn larger.
    public abstract int getPopularity(int position);

    // Called with the colour an item takes at its current depth (bright in front, grey behind).
    public abstract void onThemeColorChanged(View view, int themeColor);
}
