/*
 * Moves the activity's featured pager forward one page on each run, then reposts the activity's
 * slide runnable, so the pages keep cycling every 3000 ms.
 */
package com.lorneto.tajsoft.activities.StoreActivites;

class AutoScrollTask implements Runnable {

    final activitySubCat activity;
    final int itemCount;

    AutoScrollTask(activitySubCat activity, int catItemCount) {
        this.activity = activity;
        itemCount = catItemCount;
    }

    @Override
    public void run() {

        // Calculate the new item number.
        int index = activity.vpFeatured.getCurrentItem() + 1;
        // Wraps around after the last page: with 4 items, page 3 becomes 4, which resets to 0.
        if (index >= itemCount) index = 0;

        activity.vpFeatured.setCurrentItem(index);
        activity.slideHandler.postDelayed(activity.slideRunnable, 3000);

    }
}
