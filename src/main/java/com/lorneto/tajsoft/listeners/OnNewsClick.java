/*
 * Single-method callback that hands a News item to its implementer.
 */
package com.lorneto.tajsoft.listeners;

import com.lorneto.tajsoft.model.News;

public interface OnNewsClick {
    void onNewsClick(News news);
}
