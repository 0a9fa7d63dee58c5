/*
 * Feeds the soulplanet library's PlanetAdapter one view per ItemBean, made from the bean's image
 * resource and name. Every item reports popularity 0, and the library's theme colour callback
 * recolours the name text.
 */
package com.brabevia.a.library.ui.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.ui.ent.ItemBean;

import java.util.List;

import me.haowen.soulplanet.adapter.PlanetAdapter;

/**
 * The avatars on the matching planet: picture over name; the name takes the colour of its depth.
 */
public class SoulPlanetsAda extends PlanetAdapter {
    private final Context mContext;
    private final List<ItemBean> mList;

    public SoulPlanetsAda(Context context, List<ItemBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public View getView(Context context, int position, ViewGroup parent) {
        // Inflates from the stored context rather than the one passed in, and makes a new view on
        // every call.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ya_soul, parent, false);
        ((ImageView) view.findViewById(R.id.iv_soulImg)).setImageResource(mList.get(position).getImg());
        ((TextView) view.findViewById(R.id.tv_soulName)).setText(mList.get(position).getName());
        return view;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Every position returns 0, so the library sees no difference in popularity between items.
        return 0;
    }

    /**
     * Only the name is recoloured and the image keeps its own colours. The view must come from
     * getView, since it is searched for tv_soulName.
     */
    @Override
    public void onThemeColorChanged(View view, int themeColor) {
        ((TextView) view.findViewById(R.id.tv_soulName)).setTextColor(themeColor);
    }
}
