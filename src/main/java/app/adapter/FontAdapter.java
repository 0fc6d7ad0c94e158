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

import app.font.FontUtils;
import app.texteditor.TextEditorFragment;

/**
 * Adapter for managing font selection via a RecyclerView.
 * This class handles the display of font options and manages the selection state.
 */
public final class FontAdapter extends RecyclerView.Adapter  {
    public Context context;
    /**
     * Starts at 0, so the first font shows the black border before any tap.
     */
    public int selectedPosition = 0;  // Tracks the currently selected font position
    public List<String> fonts;  // List of font names
    /**
     * The constructor does not set this; until it is assigned from outside, a tap only moves the
     * highlight.
     */
    public FontSelectionListener listener;  // Listener for font selection events
    public LayoutInflater inflater;  // Inflater to create views

    /**
     * Constructor to initialize the FontAdapter with context and font list.
     *
     * @param context The context from the parent component.
     * @param fonts   The list of font names to be displayed.
     */
    public FontAdapter(Context context, List<String> fonts) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.fonts = fonts;
    }

    /**
     * Creates and returns a new FontViewHolder when needed.
     *
     * @param parent   The parent ViewGroup where the view will be attached.
     * @param viewType The view type, unused in this implementation.
     * @return A new instance of {@link FontViewHolder}.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_font, parent, false);
        return new FontViewHolder(view);
    }

    /**
     * Binds data to the view holder at a specific position.
     * Updates the font name and background based on the selection state.
     *
     * @param holder   The view holder to bind data to.
     * @param position The position in the font list.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder current = (FontViewHolder) holder;

        // Set the font of the TextView
        FontUtils.applyFont(context, current.fontName, fonts.get(position));

        // Update the background based on selection
        current.wrapperLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(context, selectedPosition != position ? R.drawable.border_view : R.drawable.border_black_view));
    }

    /**
     * Returns the number of items in the font list.
     *
     * @return The size of the font list.
     */
    @Override
    public final int getItemCount() {
        return fonts.size();
    }

    /**
     * Returns the item type based on position.
     *
     * @param position The position in the font list.
     * @return The position itself, used as the view type.
     */
    @Override
    public final int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position; 40
        // fonts give 40 view types.
        return position;
    }

    /**
     * Marker interface for the component receiving font selections.
     */
    public interface FontSelectionListener {
    }

    /**
     * ViewHolder class for font items.
     * Manages the views for individual font options.
     */
    public final class FontViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView fontName;  // TextView displaying the font name
        public ConstraintLayout wrapperLayout;  // Wrapper layout for the font item

        /**
         * Constructor to initialize the view holder.
         *
         * @param view The view for this holder.
         */
        public FontViewHolder(View view) {
            super(view);
            fontName = view.findViewById(R.id.text_view_font_item);
            wrapperLayout = view.findViewById(R.id.constraint_layout_wrapper_font_item);
            view.setOnClickListener(this);
        }

        /**
         * Handles click events on the font option.
         * Updates the selection state and applies the font to the text editor.
         *
         * @param view The clicked view.
         */
        @Override
        public void onClick(View view) {
            // Stored before the listener check, so the highlight moves even with no listener.
            selectedPosition = getAdapterPosition();  // Update selected position
            if (listener != null) {
                // Apply the selected font to the text editor preview and store it in the style
                TextEditorFragment fragment = (TextEditorFragment) listener;
                // The listener must be a TextEditorFragment, or the cast throws. The font is read
                // from FontUtils.getFonts() by position, not from this adapter's list, so both
                // lists must be in the same order.
                FontUtils.applyFont(fragment.requireContext(), fragment.previewText, FontUtils.getFonts().get(selectedPosition));
                fragment.textStyle.fontFile = FontUtils.getFonts().get(selectedPosition);
                // The style keeps both the name and the index, so either can restore the choice.
                fragment.textStyle.fontIndex = selectedPosition;
            }
            // A full refresh redraws both the old and the new selected row.
            notifyDataSetChanged();  // Refresh RecyclerView to reflect changes
        }

    }

}
