package com.lorneto.tajsoft.adapter;

import android.view.View;

import com.lorneto.tajsoft.model.GameInfo;

/**
 * Row click handler that reports its category to the adapter's OnCategoryClick listener and does
 * nothing while that listener is null.
 */
class CategoryClickListener implements View.OnClickListener {
    final GameInfo category;
    final CategoryAdapter adapter;

    CategoryClickListener(CategoryAdapter adapter, GameInfo category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onCategoryClick(category);
    }
}
