/*
 * Displays a list of named items as tags and marks one of them as selected. The row whose index
 * equals chick gets the blue-bordered background and every other row gets the gray one. setTags
 * replaces the contents and setChick moves the mark, and each redraws all rows. A tap only passes
 * the row's position to the EvaluateListener. The adapter never changes chick on its own, so the
 * caller must call setChick to move the highlight.
 */
package com.obronor.yshjss.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronor.yshjss.R;
import com.obronor.yshjss.bean.activity.WaitBean;

import java.util.ArrayList;
import java.util.List;

public class Evaluate_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Index of the highlighted row. It is 0 by default, so the first tag starts selected; a value
     * outside 0 to size minus 1, such as -1, leaves every row gray.
     */
    private int chick = 0;
    private List<WaitBean.DataDTO> data = new ArrayList<>();

    public void setTags(List<WaitBean.DataDTO> tags){
        // Clearing and then adding copies the elements, so later changes to the caller's list do
        // not reach the adapter until setTags is called again.
        data.clear();
        data.addAll(tags);
        notifyDataSetChanged();
    }
    public void setChick(int chick) {
        this.chick = chick;
        notifyDataSetChanged();
    }

    public void setEvaluateListener(EvaluateListener evaluateListener) {
        this.evaluateListener = evaluateListener;
    }

    /**
     * Must be set before any row is tapped, since the click handler calls it directly.
     */
    EvaluateListener evaluateListener;
    public interface EvaluateListener{
        void Onclick(int position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Evaluate_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Evaluate_AdapterHolder)holder).showEvaluate_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public class Evaluate_AdapterHolder extends RecyclerView.ViewHolder{

        TextView type_1;
        public Evaluate_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            type_1=itemView.findViewById(R.id.type_1);
        }

        void showEvaluate_AdapterHolder(int position){
            type_1.setText(data.get(position).getName());

            if (position==chick){
                type_1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_blue_10));
            }else {
                type_1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_gray_10));
            }

            itemView.setOnClickListener(view -> {
                evaluateListener.Onclick(position);
            });
        }
    }
}
