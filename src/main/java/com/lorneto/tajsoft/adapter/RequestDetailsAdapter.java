/*
 * Lists key-value pairs as rows, with each KeyValue's key and value in two text views. setItems
 * copies the given entries into the adapter's own list and redraws. onCreateViewHolder inflates
 * row_request_details, and RequestDetailsViewHolder looks up both views once. onBindViewHolder
 * writes the pair at that position, and rows have no click handling.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.model.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class RequestDetailsAdapter
        extends RecyclerView.Adapter<RequestDetailsAdapter.RequestDetailsViewHolder> {

    /**
     * Backing list read by getItemCount and onBindViewHolder; setItems fills it by copying, not by
     * taking the caller's list.
     */
    private List<KeyValue> items = new ArrayList<>();
    private Context context;

    public RequestDetailsAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
    }



    @Override
    public void onBindViewHolder(RequestDetailsViewHolder viewHolder, int position) {
        final KeyValue item = items.get(position);

        viewHolder.keyText.setText(item.getKey());
        viewHolder.valueText.setText(item.getValue());

    }

    /**
     * Clears, then refills the same list object, so an empty argument empties the table; a null
     * argument makes addAll throw after the old rows are already cleared.
     */
    public void setItems(List<KeyValue> items){
        if(this.items==null) this.items = new ArrayList<>();
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RequestDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_request_details, viewGroup, false);

        return new RequestDetailsViewHolder(itemView);
    }

    /**
     * Caches the key and value text views so each bind only sets text.
     */
    public class RequestDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView keyText;
        private TextView valueText;

        public RequestDetailsViewHolder(View v) {
            super(v);

            keyText = (TextView) v.findViewById(R.id.tvKey);
            valueText = (TextView) v.findViewById(R.id.tvValue);
        }
    }
}
