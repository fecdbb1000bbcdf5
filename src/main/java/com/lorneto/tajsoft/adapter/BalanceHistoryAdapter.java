/*
 * Binds a list of WalletTransaction entries to rows inflated from row_balance_history in a
 * RecyclerView. setItems replaces the list, appendItems adds to its end and clear empties it, and
 * each of them then refreshes the whole list with notifyDataSetChanged. The RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it by position. The Context
 * passed to the constructor is kept for the string and colour lookups done while binding.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.model.WalletTransaction;
import com.lorneto.tajsoft.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class BalanceHistoryAdapter extends RecyclerView.Adapter<BalanceHistoryAdapter.BalanceViewHolder> {

    /**
     * Adapter-owned backing list. The setters recreate it if it is ever null, so getItemCount can
     * call size() on it.
     */
    private List<WalletTransaction> items = new ArrayList<>();
    private Context context;

    public BalanceHistoryAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void clear() {
        if (items != null)
            items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, final int position) {

        WalletTransaction item = items.get(position);

        holder.dateView.setText(item.getDate());
        holder.descriptionView.setText(item.getDescription());
        // The amount is concatenated into a string first and then placed into the x_sdg_str format
        // resource.
        holder.amountView.setText(String.format(context.getString(R.string.x_sdg_str), "" + item.getAmount()));

        // The balance line is the before_balance label, a space, and the new balance formatted
        // through the same x_sdg_str resource.
        holder.balanceView.setText(context.getString(R.string.before_balance)
                + " " + String.format(context.getString(R.string.x_sdg_str),"" + item.getNewBalance()));
        // Zero and negative amounts are red and positive amounts are green, so an amount of 0
        // shows red. Both branches set a colour, so a recycled row never keeps the previous row's
        // colour.
        if (item.getAmount() <= 0)
            holder.amountView.setTextColor(AppUtils.getColor(context, R.color.accent_red));
        else
            holder.amountView.setTextColor(AppUtils.getColor(context, R.color.accent_green));
    }

    public void setItems(List<WalletTransaction> items) {

        if (this.items == null)
            this.items = new ArrayList<>();

        this.items.clear();
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list are not shown until it is set again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<WalletTransaction> items) {

        if (this.items == null)
            this.items = new ArrayList<>();

        // New rows go after the existing ones, but the whole list is still redrawn instead of only
        // the appended range.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_balance_history, parent, false);
        return new BalanceViewHolder(itemView);
    }

    /**
     * Looks up the four TextViews once per inflated row, so binding does not search the view tree
     * again.
     */
    public class BalanceViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView, descriptionView, amountView, balanceView;

        public BalanceViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.tvDateAdd);
            descriptionView = (TextView) view.findViewById(R.id.tvDescription);
            amountView = (TextView) view.findViewById(R.id.tvAmount);
            balanceView = (TextView) view.findViewById(R.id.tvBalance);
        }

    }
}
