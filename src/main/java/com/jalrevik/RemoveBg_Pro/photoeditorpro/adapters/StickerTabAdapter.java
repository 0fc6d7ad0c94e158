/*
 * Supplies the tabs of a RecyclerTabLayout. The tab count comes from the ViewPager's own adapter,
 * and each tab's icon is decoded from assets by looking up its position in CATEGORIES. The tab
 * whose index equals currentPosition gets the main colour. Clicking a tab moves the pager, and the
 * pager's listener in RecyclerTabLayout then updates currentPosition.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.io.IOException;
import java.io.InputStream;

/** One tab per sticker category, in the pager's page order, showing the category's first sticker. */
public class StickerTabAdapter extends RecyclerView.Adapter<StickerTabAdapter.TabHolder> {
    /**
     * Entry i names the asset folder for pager page i. There must be at least as many entries as
     * pager pages, or binding throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] CATEGORIES = {"bubble", "cartoon", "child", "flower", "amoji", "delicious",
            "newyear", "popular", "emoj", "rage", "christmas", "unicorn", "sticker", "plant", "birthday",
            "loveday", "chicken", "textneon", "thuglife", "sweet", "celebrate", "happy", "textcolor"};
    public final ViewPager viewPager;
    public final Context context;
    /**
     * Written by RecyclerTabLayout.select; it starts at 0, so the first tab is highlighted first.
     */
    public int currentPosition;

    public StickerTabAdapter(ViewPager viewPager, Context context) {
        this.viewPager = viewPager;
        this.context = context;
    }

    @Override
    public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(TabHolder holder, int position) {
        // The icon is decoded from the asset on every bind, on the UI thread; try-with-resources
        // closes the stream.
        try (InputStream in = context.getAssets().open("stickers/" + CATEGORIES[position] + "/01.webp")) {
            holder.icon.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset clears the icon, so a recycled holder does not keep the previous
            // tab's picture.
            holder.icon.setImageDrawable(null);
        }
        // The background is set on every bind, so a recycled holder never keeps an old highlight.
        holder.itemView.setBackgroundColor(position == currentPosition
                ? context.getResources().getColor(R.color.mainColor) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        // The pager must already have its adapter; a null one throws here.
        return viewPager.getAdapter().getCount();
    }

    public final class TabHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public TabHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivSticker);
            // getAdapterPosition is read at click time, so the click follows the holder after it
            // is rebound to another tab.
            itemView.setOnClickListener(v -> viewPager.setCurrentItem(getAdapterPosition()));
        }
    }
}
