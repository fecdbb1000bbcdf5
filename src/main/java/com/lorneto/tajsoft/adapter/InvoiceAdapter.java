/*
 * RecyclerView adapter that lists invoice lines, each shown as a title and a value in
 * item_invoice. setItems copies the given entries into the adapter's own list, replacing the old
 * ones, and asks for a full redraw. onBindViewHolder reads from that list by position.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.model.InvoiceItem;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {

    private List<InvoiceItem> items = new ArrayList<>();

    private Context context;

    public InvoiceAdapter(Context context) {
        // Starts empty, so getItemCount returns 0 until setItems is called.
        this.items=new ArrayList<>();
        this.context=context;
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice, parent, false);
        InvoiceViewHolder vh = new InvoiceViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
        InvoiceItem item=items.get(position);
        holder.titleView.setText(item.getTitle());
        holder.valueView.setText(item.getValue());
    }

    public void setItems(List<InvoiceItem> items){
        if(this.items==null){
            this.items=new ArrayList<>();
        }
        // Clearing and then adding keeps the adapter's own list, so later edits to the caller's
        // list are not shown. A null argument makes addAll throw.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Recreates an empty list if the field is null, so the count is 0 instead of an exception.
        if(items==null){
            items=new ArrayList<>();
        }
        return items.size();
    }


    public class InvoiceViewHolder extends RecyclerView.ViewHolder{


        private TextView  titleView,valueView;






        public InvoiceViewHolder(View view) {
            super(view);

            titleView=view.findViewById(R.id.tvTitle);
            valueView=view.findViewById(R.id.tvValue);


        }
    }

}
