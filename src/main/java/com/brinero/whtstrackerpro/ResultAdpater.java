/*
 * A RecyclerView adapter that shows row position i as keys[i] beside values[i]. onCreateViewHolder
 * inflates result_row and keeps its two TextViews in MyViewHolder, and onBindViewHolder fills them
 * from the two lists.
 */
package com.brinero.whtstrackerpro;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists each name with the number at the same position.
 */
public class ResultAdpater extends RecyclerView.Adapter<ResultAdpater.MyViewHolder> {

    /**
     * Both lists are kept by reference, not copied. values must be at least as long as keys,
     * because the row count comes from keys alone and values.get would throw on a shorter list.
     */
    ArrayList<String> keys, values;

    public ResultAdpater(ArrayList<String> keys, ArrayList<String> values) {
        this.keys = keys;
        this.values = values;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, number;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.contactname);
            number = view.findViewById(R.id.contactnumber);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself; the parent only supplies
        // the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.result_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(keys.get(position));
        holder.number.setText(values.get(position));
    }

    @Override
    public int getItemCount() {
        return keys.size();
    }
}
