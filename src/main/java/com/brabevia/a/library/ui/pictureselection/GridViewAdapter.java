/*
 * Adapter for an image-picking grid: it shows one cell per image path, followed by an add cell
 * while the list holds fewer than picNum images. getCount decides whether the add cell exists, and
 * getView fills each reused cell either with the image loaded by Glide or with the add icon.
 */
package com.brabevia.a.library.ui.pictureselection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.brabevia.a.library.R;
import com.brabevia.a.library.utils.DensityUtil;
import com.brabevia.a.library.views.RoundImageView;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private List<String> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private int picNum;

    public GridViewAdapter(Context context, List<String> list, int picNum) {
        this.mContext = context;
        this.mList = list;
        this.picNum = picNum;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // One extra cell is reserved for the add icon, and once that would exceed picNum only the
        // list size is returned. With picNum 9, 3 paths give 4 cells, while 9 paths give 10 > 9
        // and so 9 cells with no add cell. A null list gives 1 when picNum is at least 1.
        int count = 1;
        if (mList != null) {
            count = 1 + mList.size();
        }
        if(count>picNum){
            return mList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        View bgView;
        // Reuses a recycled view and its tagged holder when one is passed in, and inflates only
        // for new cells.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            bgView = inflater.inflate(R.layout.items_ya_grid, null);
            viewHolder.iv = (RoundImageView) bgView.findViewById(R.id.pic_iv);
            bgView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            bgView = convertView;
        }

        //设置item宽高
        ViewGroup.LayoutParams lp = viewHolder.iv.getLayoutParams();
        // Each cell is a square of window width / 3.5, truncated, so a 1080 px window gives 308
        // px. The cast means the context given to the constructor must be an Activity.
        lp.width = (int) (DensityUtil.getWindowWidth(((Activity)mContext)) / 3.5);
        lp.height = (int) (DensityUtil.getWindowWidth(((Activity)mContext)) / 3.5);
        viewHolder.iv.setLayoutParams(lp);


        // Positions past the end of the list are the add cell and get the ya_tj icon.
        if (mList != null && i < mList.size()) {
            Glide.with(mContext).load(mList.get(i)).into(viewHolder.iv);
        }else {
            viewHolder.iv.setImageResource(R.mipmap.ya_tj);
        }
        return bgView;
    }

    static class ViewHolder {
        public RoundImageView iv;
    }


}
