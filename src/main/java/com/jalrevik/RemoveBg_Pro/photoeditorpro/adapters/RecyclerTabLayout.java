/*
 * Ties a horizontal RecyclerView of tabs to the ViewPager held by a StickerTabAdapter.
 * setUpWithAdapter installs the adapter and listens to the pager. Every scroll or page change then
 * moves the adapter's currentPosition, rebinds the tabs and scrolls the strip. setUpWithAdapter
 * must run before the pager reports any change, since select reads the adapter field.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabLayoutManager;

/**
 * A horizontal strip of tabs for a ViewPager: the pager's page is marked in the strip and
 * scrolled into view once the swipe passes positionThreshold of a page.
 */
public class RecyclerTabLayout extends RecyclerView {
    public boolean scrollEnabled = true;
    /**
     * The fraction of a page the swipe must pass before the next tab is marked;
     * setPositionThreshold changes it.
     */
    public float positionThreshold = 0.6f;
    public StickerTabAdapter adapter;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TabLayoutManager manager = new TabLayoutManager(this, context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(manager);
    }

    public void setUpWithAdapter(StickerTabAdapter adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        adapter.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // With the threshold at 0.6 and position 2, an offset of 0.7 marks tab 3 before
                // the swipe ends, while 0.5 keeps tab 2. onPageSelected then confirms the page the
                // swipe settles on.
                select(offset > positionThreshold ? position + 1 : position);
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setPositionThreshold(float threshold) {
        positionThreshold = threshold;
    }

    private void select(int position) {
        // The check skips needless rebinds. onPageScrolled fires many times per swipe, and
        // notifyDataSetChanged rebinds every tab to move the highlight.
        if (adapter.currentPosition != position) {
            adapter.currentPosition = position;
            adapter.notifyDataSetChanged();
            scrollToPosition(position);
        }
    }
}
