package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.util.ArrayList;
import java.util.List;

import app.model.OptionItem;

/**
 * Adapter class for rendering tools in a RecyclerView.
 * It binds the data of tool options
 * and manages interaction with the user.
 */
public final class ToolsAdapter extends RecyclerView.Adapter {

    public Context context; // Context for accessing resources and inflater
    /**
     * The empty list is replaced by the constructor's list.
     */
    public List<OptionItem> tools = new ArrayList<>(); // List of tool items
    /**
     * Not set by the constructor, and onClick calls it without a null check, so it must be
     * assigned before the first tap.
     */
    public ToolSelectionListener listener; // Listener for tool selection events
    /**
     * Starts at 0, so the first tool is tinted as selected.
     */
    public int selectedIndex = 0; // Currently selected tool index

    /**
     * Constructor to initialize the adapter with context and tool list.
     *
     * @param context The context from which the adapter is created.
     * @param tools   The list of tools to be displayed.
     */
    public ToolsAdapter(Context context, List<OptionItem> tools) {
        this.tools = tools;
        this.context = context;
    }

    /**
     * Called when a new ViewHolder is created to hold a view for an item in the RecyclerView.
     *
     * @param parent   the ViewGroup into which the new View will be added.
     * @param viewType the view type of the new View.
     * @return a ViewHolder representing the item view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout for a single tool item
        View view = LayoutInflater.from(context).inflate(R.layout.item_tools, parent, false);
        return new ToolViewHolder(view); // Create and return the ToolViewHolder
    }

    /**
     * Called to display the data for a specific position in the RecyclerView.
     *
     * @param holder   the ViewHolder to bind the data.
     * @param position the position in the data set to bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder toolViewHolder = (ToolViewHolder) holder;

        // Update UI based on the selection state
        if (selectedIndex == position) {
            toolViewHolder.name.setTextColor(context.getResources().getColor(R.color.mainColor));
            toolViewHolder.icon.setColorFilter(context.getResources().getColor(R.color.mainColor));
        } else {
            toolViewHolder.name.setTextColor(context.getResources().getColor(R.color.iconColor));
            toolViewHolder.icon.setColorFilter(context.getResources().getColor(R.color.iconColor));
        }

        // Bind tool data to the view
        OptionItem tool = tools.get(position);
        toolViewHolder.name.setText(tool.name);
        toolViewHolder.icon.setImageResource(tool.icon);
    }

    /**
     * Returns the total number of tools in the data set held by the adapter.
     *
     * @return the size of the tools list.
     */
    @Override
    public int getItemCount() {
        return tools.size();
    }

    /**
     * Interface definition for a callback to be invoked when a tool is selected.
     */
    public interface ToolSelectionListener {
        void onToolSelected(int toolIndex);
    }

    /**
     * ViewHolder class for caching views in the RecyclerView for tool items.
     */
    public final class ToolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView name; // TextView for tool name
        public ImageView icon; // ImageView for tool icon

        /**
         * Constructor for initializing the ViewHolder.
         *
         * @param itemView the view for the individual tool item.
         */
        public ToolViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image_view_tool_icon);
            name = itemView.findViewById(R.id.text_view_tool_name);
            RelativeLayout wrapper = itemView.findViewById(R.id.relative_layout_wrapper_tool);
            itemView.setTag(itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Called when the tool item is clicked.
         * It handles the selection logic and notifies the listener.
         *
         * @param view the view that was clicked.
         */
        @Override
        public void onClick(View view) {
            // The old index is kept so only the two affected rows are redrawn instead of the whole
            // list; tapping the selected tool again notifies the same row twice.
            int previous = selectedIndex;
            selectedIndex = getAdapterPosition();
            notifyItemChanged(previous); // Notify adapter of previous selection change
            notifyItemChanged(selectedIndex); // Notify adapter of current selection change
            listener.onToolSelected(getAdapterPosition()); // Call the listener with the selected tool index
        }
    }
}
