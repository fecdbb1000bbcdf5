/*
 * Supplies the pages of a ViewPager of featured news. setItems stores the list and triggers a
 * refresh. instantiateItem inflates one page per News, loads its picture through Glide from the
 * address FileUrls builds, and attaches a FeaturedClickListener that reports taps to the
 * constructor's listener. destroyItem and isViewFromObject both rely on the page key being the
 * inflated view itself, cast to RelativeLayout.
 */
package com.lorneto.tajsoft.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorneto.tajsoft.R;
import com.lorneto.tajsoft.connections.FileUrls;
import com.lorneto.tajsoft.listeners.OnNewsClick;
import com.lorneto.tajsoft.model.News;

import java.util.List;

public class FeaturedNewsPagerAdapter extends PagerAdapter {

    private Context context;


    /**
     * Package-visible so FeaturedClickListener can read it at click time rather than when the page
     * is built.
     */
    OnNewsClick listener;

    public FeaturedNewsPagerAdapter(Context context,OnNewsClick listener) {
        this.context = context;
        this.listener=listener;
    }


    private List<News> items;



    /**
     * Must run before the pager asks for a count or a page: items starts null, so getCount and
     * instantiateItem throw until then.
     */
    public void setItems(List<News> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }

    public News getItem(int index) {
        return items.get(index);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final News item = items.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_featured_news, container, false);

        ImageView image = (ImageView) view.findViewById(R.id.image);
        MaterialRippleLayout lyt_parent = (MaterialRippleLayout) view.findViewById(R.id.lyt_parent);
        com.bumptech.glide.Glide.with(context)
                .load(FileUrls.buildFileUrl(item.getPicture()))
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.news_offers).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC))
                .into(image);
        lyt_parent.setOnClickListener(new FeaturedClickListener(this,item));
        ((ViewPager) container).addView(view);
        // Returning the view as the key lets isViewFromObject match a page by identity and lets
        // destroyItem remove that same view.
        return view;
    }

}
