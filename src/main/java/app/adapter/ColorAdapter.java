/*
 * Builds the swatch list once in the constructor by parsing every preset hex string, then binds
 * each swatch's background to its colour and reports taps through the listener fixed at
 * construction. The list never changes afterwards, so adapter positions map one-to-one onto
 * colors.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.util.ArrayList;
import java.util.List;

import app.sticker.StickerHelper;

/**
 * A row of colour swatches from StickerHelper.presetColors(); a tap hands the colour to the listener.
 * The text colour list leaves out the preset list's transparent first entry.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public final LayoutInflater inflater;
    public final List<ColorItem> colors = new ArrayList<>();
    public final ColorClickListener listener;

    public ColorAdapter(Context context, ColorClickListener listener) {
        // Keeps every preset, transparent ones included.
        this(context, false, listener);
    }

    public ColorAdapter(Context context, boolean textColors, ColorClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        for (Object hex : StickerHelper.presetColors()) {
            // Each preset must be a String that Color.parseColor accepts; anything else throws
            // here, in the constructor.
            int color = Color.parseColor((String) hex);
            // With textColors set, any preset whose alpha is 0 is dropped, so a fully transparent
            // swatch never appears.
            if (!textColors || Color.alpha(color) != 0) {
                colors.add(new ColorItem(color));
            }
        }
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(inflater.inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.swatch.setBackgroundColor(colors.get(position).color);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public interface ColorClickListener {
        void onColorClick(ColorItem colorItem);
    }

    public static final class ColorItem {
        public final int color;

        public ColorItem(int color) {
            this.color = color;
        }
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View swatch;

        public ColorViewHolder(View view) {
            super(view);
            swatch = view.findViewById(R.id.color_view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tapped position indexes colors directly, since no header cell shifts it.
            listener.onColorClick(colors.get(getAdapterPosition()));
        }
    }
}
