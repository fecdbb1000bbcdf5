/*
 * Lists request statuses, with each row showing the date added, the tracker title and the current
 * status text. addItems appends, so rows build up across calls until clear() empties them, and
 * both redraw every row. onBindViewHolder binds a RequestHistoryClickListener holding that row's
 * RequestStatus. The listener passes the status to the OnRequestClick given to the constructor.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.listeners.OnRequestClick;
import com.lorneto.tajsoft.model.RequestStatus;

import java.util.ArrayList;
import java.util.List;

public class RequestHistoryAdapter
        extends RecyclerView.Adapter<RequestHistoryAdapter.RequestHistoryViewHolder> {

    private List<RequestStatus> items = new ArrayList<>();
    private Context context;
    /**
     * Package-private so RequestHistoryClickListener can reach it on a tap.
     */
    OnRequestClick callback;
    public RequestHistoryAdapter(Context context, OnRequestClick listener){
        this.context = context;
        items = new ArrayList<>();
        this.callback=listener;
    }



    /**
     * The redraw runs even when the list is null, so the view shows whatever getItemCount reports.
     */
    public void clear() {
        if(items!=null) items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RequestHistoryViewHolder viewHolder, int position) {
        final RequestStatus item = items.get(position);

        viewHolder.dateText.setText(item.getDateAdded());

        viewHolder.descriptionText.setText(item.getTrackerTitle());
        viewHolder.typeText.setText(item.getCurrentStatusText());

        // A new listener is made on each bind, so a recycled row reports the status it now shows.
        viewHolder.itemView.setOnClickListener(new RequestHistoryClickListener(this, item));

    }



    /**
     * Keeps the existing rows and adds the new ones after them; e.g. 10 shown and 5 given makes 15
     * rows.
     */
    public void addItems(List<RequestStatus> items){
        if(this.items==null) this.items = new ArrayList<>();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RequestHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_request_history, viewGroup, false);

        return new RequestHistoryViewHolder(itemView);
    }

    /**
     * Caches the three text views once per holder.
     */
    public class RequestHistoryViewHolder extends RecyclerView.ViewHolder {
        private TextView typeText;
        private TextView descriptionText;
        private TextView dateText;

        public RequestHistoryViewHolder(View v) {
            super(v);

            typeText = (TextView) v.findViewById(R.id.tvRequestType);
            descriptionText = (TextView) v.findViewById(R.id.tvDescription);
            dateText = (TextView) v.findViewById(R.id.tvDateAdd);
        }
    }

}
