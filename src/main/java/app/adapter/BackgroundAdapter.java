/*
 * Shows a list of asset images behind a leading add cell and reports taps by item index. Adapter
 * position 0 is always the add cell, so item i of items sits at position i + 1, and every lookup
 * and callback subtracts one. The owner fills items directly and then calls refresh. Whichever
 * listener fields are set all receive the same index.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import callback.FilterListener;

/**
 * The list of backgrounds (bg_N) or overlay filters (filter_N), each shown from its asset
 * folder/name.webp. The first cell picks an image from the gallery instead; it comes back to the
 * screen's onActivityResult.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.ItemHolder> {
    /**
     * Request code of the gallery pick; the activity's onActivityResult must match it to recognise
     * the picked image.
     */
    public static final int PICK_IMAGE = 1;
    public final Activity activity;
    /**
     * Asset names without extension; each must contain an underscore, because the folder is taken
     * from the part before the last one.
     */
    public final ArrayList<String> items = new ArrayList<>();
    public FilterListener listener;
    public FilterListener filterListener;

    public BackgroundAdapter(Activity activity) {
        this.activity = activity;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(activity).inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        if (position == 0) {
            holder.image.setImageResource(R.drawable.ic_add);
            return;
        }
        String name = items.get(position - 1);
        // e.g. bg_12 opens bg/bg_12.webp; try-with-resources closes the stream even when decoding
        // fails.
        try (InputStream in = activity.getAssets().open(name.substring(0, name.lastIndexOf('_')) + "/" + name + ".webp")) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing or unreadable asset leaves the cell blank, so a recycled holder never
            // keeps the previous item's picture.
            holder.image.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public ItemHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivItem);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == 0) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, PICK_IMAGE);
                return;
            }
            // When both listeners are set, both fire with the same zero-based item index.
            if (listener != null) {
                listener.onBackgroundSelected(position - 1);
            }
            if (filterListener != null) {
                filterListener.onFilterSelected(position - 1);
            }
        }
    }
}
