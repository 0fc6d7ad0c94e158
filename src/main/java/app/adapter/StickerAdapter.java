/*
 * Shows sticker images stored in the app's assets as a grid of thumbnails, and adds the tapped one
 * to the photo editor. The adapter keeps a list of asset paths. On bind, each row decodes its path
 * into a Bitmap and hands it to Glide for display. On click, the same path is decoded again,
 * wrapped in a DrawableSticker and given to the hosting PhotoEditorActivity, which is reached
 * through the listener field.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PhotoEditorActivity;

import java.io.InputStream;
import java.util.List;

import app.sticker.DrawableSticker;

public final class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Must be a PhotoEditorActivity, because onClick casts it to that type to reach the editor
     * view and the sticker picker layouts.
     */
    public StickerSelectionListener listener;
    public Context context;
    public List<String> stickers;

    public StickerAdapter(Context context, List<String> stickers, StickerSelectionListener listener) {
        this.context = context;
        this.stickers = stickers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it, since RecyclerView
        // attaches rows itself.
        return new StickerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((StickerViewHolder)  holder).bindData(context, stickers.get(position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView stickerView;

        public StickerViewHolder(View itemView) {
            super(itemView);
            stickerView = itemView.findViewById(R.id.ivSticker);
            itemView.setOnClickListener(this);
        }

        /**
         * assetPath is resolved through the AssetManager, so it is relative to the assets folder.
         * The image is decoded again on every bind.
         */
        public void bindData(Context context, String assetPath) {
            // Decode the sticker image from the assets; a failure leaves it null
            Bitmap bitmap = null;
            try {
                InputStream ims = context.getAssets().open(assetPath);
                bitmap= BitmapFactory.decodeStream(ims);
                ims.close();
            }
            catch (Exception e) {

            }

            // Glide receives an already decoded Bitmap rather than a path, and its disk cache is
            // turned off for this request.
            Glide.with(context)
                    .asBitmap()
                    .load(bitmap)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .into(stickerView);
        }

        @Override
        public void onClick(View view) {
            // Decode the chosen sticker from the assets; a failure leaves it null
            Bitmap bitmap = null;
            try {
                // The path is looked up by the holder's current adapter position, so it matches
                // the item that row shows at click time.
                InputStream ims = context.getAssets().open(stickers.get(getAdapterPosition()));
                bitmap = BitmapFactory.decodeStream(ims);
                ims.close();
            }
            catch (Exception e) {

            }

            PhotoEditorActivity activity = (PhotoEditorActivity) listener;
            activity.photoEditorView.addSticker(new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap)));
            // The picker is hidden and the add button shown, so each opening adds one sticker.
            activity.stickerLayout.setVisibility(View.GONE);
            activity.addStickerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Has no methods and serves only as the declared type of the listener field.
     */
    public interface StickerSelectionListener {
    }
}
