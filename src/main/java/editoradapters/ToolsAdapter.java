/*
 * Lists four editor tools from a fixed table of name, icon and mode, and reports the tapped tool's
 * mode number to a ToolSelectionListener. The adapter keeps no selection, so rows look the same
 * however often they are rebound.
 */
package editoradapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

/**
 * The editor's tool list. Each tool is one of the editor's modes, which are stored as the mode's
 * ordinal + 1 (see EnumOrdinal): 1 is the plain editor with no tool open.
 */
public final class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolHolder> {
    /**
     * The mode numbers are 2 to 5. Mode 1, the plain editor, is never sent from this list.
     */
    public static final int TEXT = 2, FILTER = 3, STICKER = 4, ADJUST = 5;
    /**
     * Row order differs from mode order: adjust comes first with mode 5, and sticker comes last
     * with mode 4. The third column, not the row index, is what gets reported.
     */
    private static final int[][] TOOLS = {
            {R.string.tool_adjust, R.drawable.ic_tool_adjust, ADJUST},
            {R.string.tool_filter, R.drawable.ic_tool_filter, FILTER},
            {R.string.tool_text, R.drawable.ic_tool_text, TEXT},
            {R.string.tool_sticker, R.drawable.ic_tool_sticker, STICKER}};
    public final ToolSelectionListener listener;

    public ToolsAdapter(ToolSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolHolder holder, int position) {
        holder.name.setText(TOOLS[position][0]);
        holder.icon.setImageResource(TOOLS[position][1]);
    }

    @Override
    public int getItemCount() {
        return TOOLS.length;
    }

    public interface ToolSelectionListener {
        void onToolSelected(int mode);
    }

    public final class ToolHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView icon;

        public ToolHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_view_tool_name);
            icon = itemView.findViewById(R.id.image_view_tool_icon);
            // The mode is looked up at tap time from the holder's current row.
            itemView.setOnClickListener(v -> listener.onToolSelected(TOOLS[getAdapterPosition()][2]));
        }
    }
}
