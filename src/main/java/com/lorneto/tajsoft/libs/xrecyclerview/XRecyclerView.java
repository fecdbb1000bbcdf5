package com.lorneto.tajsoft.libs.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views, pull-to-refresh and load-more.
 * A drag down of at least 80dp while the list is at its top calls onRefresh, and coming to rest
 * with the last item visible calls onLoadMore. Neither is called again until refreshComplete or
 * loadMoreComplete is called.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Header view types count up from here, below any type the wrapped adapter uses.
     */
    static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;

    final List<View> headerViews = new ArrayList<>();
    LoadingListener loadingListener;
    HeaderAdapter headerAdapter;
    boolean loadingMoreEnabled = true;
    boolean loadingMore;
    boolean refreshing;
    float downY;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new LoadMoreScrollListener());
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    /**
     * Headers are shown above the adapter's items, in the order they were added.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (headerAdapter != null) headerAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter is wrapped so the headers come first; its change notifications are passed on
     * shifted by the header count.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        headerAdapter = new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float threshold = 80 * getResources().getDisplayMetrics().density;
            if (ev.getY() - downY > threshold && !canScrollVertically(-1)
                    && !refreshing && loadingListener != null) {
                refreshing = true;
                loadingListener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Calls onLoadMore when scrolling stops with the last item visible.
     */
    class LoadMoreScrollListener extends OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState != SCROLL_STATE_IDLE || loadingListener == null || headerAdapter == null
                    || !loadingMoreEnabled || loadingMore || refreshing) return;
            // GridLayoutManager is a LinearLayoutManager too.
            LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
            if (manager.findLastVisibleItemPosition() >= headerAdapter.getItemCount() - 1) {
                loadingMore = true;
                loadingListener.onLoadMore();
            }
        }
    }

    /**
     * Puts the header views before the wrapped adapter's items.
     */
    class HeaderAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new ShiftingObserver());
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) return HEADER_TYPE_BASE + position;
            return inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE_BASE && viewType < HEADER_TYPE_BASE + headerViews.size()) {
                ViewHolder holder = new ViewHolder(headerViews.get(viewType - HEADER_TYPE_BASE)) { };
                // A header view has only one holder, so it is never reused for another row.
                holder.setIsRecyclable(false);
                return holder;
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position < headerViews.size()) return;
            inner.onBindViewHolder(holder, position - headerViews.size());
        }

        /**
         * Passes the wrapped adapter's changes on, with positions moved past the headers.
         */
        class ShiftingObserver extends AdapterDataObserver {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition + headerViews.size(), toPosition + headerViews.size());
            }
        }
    }
}
