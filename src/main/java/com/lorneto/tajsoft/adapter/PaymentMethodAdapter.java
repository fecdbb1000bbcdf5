/*
 * Lists payment methods in the item_subcat layout, each row showing an icon resource as the image
 * background and a title. A tap sends the method's own index, not the row position, to the
 * OnIndexChanged listener through PaymentMethodClickListener. setItems replaces the list contents
 * and redraws.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.listeners.OnIndexChanged;
import com.lorneto.tajsoft.model.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    private List<PaymentMethod> items =new ArrayList<>();

    private Context context;

    OnIndexChanged listener;

    public PaymentMethodAdapter(Context context,OnIndexChanged listener) {

        this.context=context;  this.listener=listener;
    }




    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        PaymentMethod  item=items.get(position);
        // The icon is set as the view background from a resource id, not as image content.
        holder.image.setBackgroundResource(item.getIconRes());

        holder.title.setText(item.getTitle());
        holder.itemView.setOnClickListener(new PaymentMethodClickListener(this,item));
    }

    /**
     * Copies into the adapter's list, so the caller's list is not held. A null argument makes
     * addAll throw.
     */
    public void setItems(List<PaymentMethod> items){
        if(this.items ==null){
            this.items =new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Recreates an empty list when the field is null, so the count is 0 instead of an
        // exception.
        if(items ==null){
            items =new ArrayList<>();
        }
        return items.size();
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subcat, parent, false);
        PaymentMethodViewHolder vh = new PaymentMethodViewHolder(view);
        return vh;
    }


    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder{


        private TextView  title;
        private ImageView image;
        public PaymentMethodViewHolder(View view) {
            super(view);

            image=view.findViewById(R.id.ivPicture);
            title=view.findViewById(R.id.tvTitle);


        }
    }

}
