package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.util.List;

import editorcore.TextStyle;
import app.texteditor.TextEditorFragment;

/**
 * Adapter for managing shadow styles via a RecyclerView.
 * This class handles the display of shadow options and manages the selection state.
 */
public final class ShadowAdapter extends RecyclerView.Adapter {
    public Context context;  // Context from the parent component
    public int selectedPosition = 0;  // Currently selected shadow index
    public LayoutInflater inflater;  // Inflater to create views
    /**
     * Kept by reference; each entry's radius, dx, dy and color drive the sample row.
     */
    public List<TextStyle.Shadow> shadows;  // List of shadow styles

    public ShadowSelectionListener listener;  // Listener for shadow selection events

    /**
     * Constructor to initialize the ShadowAdapter with context and shadow list.
     *
     * @param context The context from the parent component.
     * @param shadows The list of shadow styles to be displayed.
     */
    public ShadowAdapter(Context context, List<TextStyle.Shadow> shadows) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.shadows = shadows;
    }

    /**
     * Creates and returns a new ShadowViewHolder when needed.
     *
     * @param parent   The parent ViewGroup where the view will be attached.
     * @param viewType The view type, unused in this implementation.
     * @return A new instance of {@link ShadowViewHolder}.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the font item layout, so text_view_font_item shows the shadow sample and the
        // wrapper carries the selection border.
        View view = inflater.inflate(R.layout.item_font, parent, false);  // Inflate the item view
        return new ShadowViewHolder(view);
    }

    /**
     * Binds data to the view holder at a specific position.
     * Updates the shadow style and background based on the selection state.
     *
     * @param holder   The view holder to bind data to.
     * @param position The position in the shadow list.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShadowViewHolder current = (ShadowViewHolder) holder;
        TextStyle.Shadow shadow = shadows.get(position);

        // Apply shadow styling to the TextView
        current.sampleText.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);

        // Update the background based on selection
        current.wrapperLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, selectedPosition != position ? R.drawable.border_view : R.drawable.border_black_view));
    }

    /**
     * Returns the number of items in the shadow list.
     *
     * @return The size of the shadow list.
     */
    @Override
    public final int getItemCount() {
        return shadows.size();
    }

    /**
     * Returns the item type based on position.
     *
     * @param position The position in the shadow list.
     * @return The position itself, used as the view type.
     */
    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    /**
     * Marker interface for the component receiving shadow selections.
     */
    public interface ShadowSelectionListener {
    }

    /**
     * ViewHolder class for shadow items.
     * Manages the views for individual shadow options.
     */
    public final class ShadowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView sampleText;  // TextView displaying the shadow sample
        public ConstraintLayout wrapperLayout;  // Wrapper layout for the shadow item

        /**
         * Constructor to initialize the view holder.
         *
         * @param view The view for this holder.
         */
        public ShadowViewHolder(View view) {
            super(view);
            sampleText = view.findViewById(R.id.text_view_font_item);
            wrapperLayout = view.findViewById(R.id.constraint_layout_wrapper_font_item);
            view.setOnClickListener(this);
        }

        /**
         * Handles click events on the shadow option.
         * Applies the selected shadow to the text editor and updates the selection state.
         *
         * @param view The clicked view.
         */
        @Override
        public void onClick(View view) {
            // With no listener a tap only moves the highlight.
            if (listener != null) {
                // Apply the selected shadow to the preview and store it in the style
                TextEditorFragment fragment = (TextEditorFragment) listener;
                // The listener must be a TextEditorFragment. The shadow comes from
                // TextStyle.getShadows(), not this adapter's list, so both must list shadows in
                // the same order.
                TextStyle.Shadow shadow = TextStyle.getShadows().get(getAdapterPosition());
                fragment.previewText.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
                // Forces the preview to redraw with the new shadow.
                fragment.previewText.invalidate();
                fragment.textStyle.shadow = shadow;
            }
            // Set after the listener block; the highlight moves whether or not a listener is
            // present.
            selectedPosition = getAdapterPosition();  // Update the selected position
            notifyDataSetChanged();  // Refresh RecyclerView to reflect the changes
        }

    }

}
