package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import java.io.File;
import java.util.ArrayList;

import app.listener.WorkListener;

/**
 * Adapter class for displaying a list of gallery item in a RecyclerView.
 */
public final class WorkGalleryAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept, not copied, so later edits to it appear here once the caller
     * notifies the adapter.
     */
    public ArrayList<File> files;
    public Context context;
    public WorkListener listener;

    /**
     * Constructs a new instance of {@code WorkGalleryAdapter}.
     *
     * @param context  The context of the fragment or activity.
     * @param files    The list of files to be displayed.
     * @param listener The listener for gallery-related actions.
     */
    public WorkGalleryAdapter(Context context, ArrayList<File> files, WorkListener listener) {
        this.context = context;
        LayoutInflater.from(context);
        this.listener = listener;
        this.files = files;
    }

    /**
     * Creates a new ViewHolder instance when needed.
     *
     * @param parent   The parent ViewGroup.
     * @param viewType The view type.
     * @return A new ViewHolder instance.
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_works, parent, false);
        return new WorkViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each file is handed to Glide as a file Uri and loaded into the holder's image view,
        // using the context given to the constructor rather than the parent's.
        Glide.with(context).asBitmap().load(Uri.fromFile(files.get(position))).into(((WorkViewHolder) holder).imageView);
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    /** Redraws the list after the caller has changed it in place. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * A custom ViewHolder class for gallery items.
     */
    public final class WorkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;

        /**
         * Constructor for the ViewHolder.
         *
         * @param itemView The layout view for each item.
         */
        public WorkViewHolder(View itemView) {
            super(itemView);
            // item_works must contain imageViewCover, or the image view is null and every bind
            // fails.
            imageView = itemView.findViewById(R.id.imageViewCover);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener a tap does nothing; otherwise the listener gets the file's absolute
            // path, not a Uri.
            if (listener != null) {
                listener.onItemWorkSelected(files.get(getAdapterPosition()).getAbsolutePath());
            }
        }
    }

}
