package app.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.adapters.RecyclerTabLayout;

/**
 * Custom LayoutManager for managing the layout of the custom tab item,
 * which extends LinearLayoutManager.
 */
public final class TabLayoutManager extends LinearLayoutManager {
    /**
     * Fixed once at construction.
     */
    public final RecyclerTabLayout tabLayout ; // Reference to the RecyclerTabLayout

    public TabLayoutManager(RecyclerTabLayout recyclerTabLayout, Context context) {
        super(context);
        this.tabLayout = recyclerTabLayout; // Initialize the reference
    }

    @Override
    public boolean canScrollHorizontally() {
        return tabLayout.scrollEnabled; // Delegates to the flag kept by the tab layout
    }
}
