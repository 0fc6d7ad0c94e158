/*
 * Holds six fixed adjustments, each with a degree and a mapping from that degree to a filter
 * value. getFilterConfig joins the non-zero adjustments into one config string. A tap changes
 * selectedIndex, rebinds all rows to move the highlight, then reports the item through
 * PhotoEditCallback. The only code here that writes degree is reset, so the host sets item.degree
 * before asking for the config.
 */
package editoradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.util.Locale;

import editcallbacks.PhotoEditCallback;

/**
 * The adjustments of the adjust panel. Each keeps its degree (-50..50 on the degree bar), which
 * maps to its filter value between min, origin (degree 0) and max; all of them together make the
 * GL preview's filter config.
 */
public final class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.AdjustHolder> {
    public final Context context;
    public final PhotoEditCallback callback;
    /**
     * The array order is both the row order and the config order. Each entry gives its name
     * string, its filter command, and its min, origin and max values.
     */
    public final AdjustItem[] items = {
            new AdjustItem(R.string.adjust_brightness, "@adjust brightness", -1f, 0f, 1f),
            new AdjustItem(R.string.adjust_contrast, "@adjust contrast", 0.1f, 1f, 3f),
            new AdjustItem(R.string.adjust_saturation, "@adjust saturation", 0f, 1f, 3f),
            new AdjustItem(R.string.adjust_exposure, "@adjust exposure", -2f, 0f, 2f),
            new AdjustItem(R.string.adjust_hue, "@adjust hue", -2f, 0f, 2f),
            new AdjustItem(R.string.adjust_sharpen, "@adjust sharpen", 0f, 0f, 10f)};
    public int selectedIndex;

    public AdjustAdapter(Context context, PhotoEditCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public AdjustItem getCurrent() {
        return items[selectedIndex];
    }

    /** Back to no adjustment, the first one chosen. */
    public void reset() {
        // Setting every degree to 0 makes getFilterConfig return an empty string.
        for (AdjustItem item : items) {
            item.degree = 0;
        }
        selectedIndex = 0;
        notifyDataSetChanged();
    }

    public String getFilterConfig() {
        StringBuilder config = new StringBuilder();
        for (AdjustItem item : items) {
            if (item.degree != 0) {
                // Locale.ENGLISH keeps the decimal point a dot in every locale. Brightness at
                // degree 25 appends "@adjust brightness 0.50 ".
                config.append(String.format(Locale.ENGLISH, "%s %.2f ", item.config, item.value()));
            }
        }
        // Items at degree 0 are left out entirely; trim removes the trailing space after the last
        // item.
        return config.toString().trim();
    }

    @Override
    public AdjustHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdjustHolder(LayoutInflater.from(context).inflate(R.layout.item_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(AdjustHolder holder, int position) {
        holder.name.setText(items[position].name);
        holder.icon.setImageResource(R.drawable.ic_tool_adjust);
        // Row colours depend on selectedIndex, so every row has to be rebound when the selection
        // moves.
        int color = context.getResources().getColor(position == selectedIndex ? R.color.mainColor : R.color.iconColor);
        holder.name.setTextColor(color);
        holder.icon.setColorFilter(color);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static final class AdjustItem {
        public final int name;
        public final String config;
        public final float min, origin, max;
        public int degree;

        public AdjustItem(int name, String config, float min, float origin, float max) {
            this.name = name;
            this.config = config;
            this.min = min;
            this.origin = origin;
            this.max = max;
        }

        public float value() {
            // The mapping is linear on each side of origin. Contrast at degree 25 gives 1 +
            // 0.5*(3-1) = 2, at -25 it gives 1 - 0.5*(1-0.1) = 0.55, and at ±50 it reaches max or
            // min.
            return origin + degree / 50f * (degree > 0 ? max - origin : origin - min);
        }
    }

    public final class AdjustHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView icon;

        public AdjustHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_view_tool_name);
            icon = itemView.findViewById(R.id.image_view_tool_icon);
            itemView.setOnClickListener(v -> {
                // The index is read at tap time, and the callback comes after the rebind request,
                // so it sees the new selection.
                selectedIndex = getAdapterPosition();
                notifyDataSetChanged();
                callback.onAdjustSelected(items[selectedIndex]);
            });
        }
    }
}
