/*
 * Moves the fragment's featured pager one page forward, wrapping to page 0 after the last page. It
 * then posts the fragment's slideRunnable on its handler again 3000 ms later.
 */
package com.lorneto.tajsoft.fragments;

class AutoSlideRunnable implements Runnable {

    final fragmentMain main;
    final int pageCount;

    AutoSlideRunnable(fragmentMain fragment, int pageCount){
        this.main = fragment;
        this.pageCount = pageCount;
    }

    @Override
    public void run() {
        int nextSlide = main.vpFeatured.getCurrentItem() + 1;
        if (nextSlide >= pageCount) nextSlide = 0;
        main.vpFeatured.setCurrentItem(nextSlide);
        main.handler.postDelayed(main.slideRunnable, 3000);
    }
}
