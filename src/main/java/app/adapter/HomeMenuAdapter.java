package app.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.MainActivity;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.WorkActivity;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import app.listener.InterstitialCallback;
import app.listener.MainPermissionErrorListener;
import app.listener.MessagingTaskListener;
import app.listener.PermissionListenerApi33;
import app.listener.PermissionListenerLegacy;

/**
 * Adapter class to handle the display of home menu items in a RecyclerView.
 * This class manages the binding of data to the views and handles user interactions like clicks.
 */
public final class HomeMenuAdapter extends RecyclerView.Adapter {

    public HomeClickListener listener;  // Listener to handle click events

    /**
     * Order matters: position 0 is drawn with the editor layout and every later item with the
     * tools layout.
     */
    public ArrayList<HomeItem> items = new ArrayList<>();  // List of home menu items

    public int selectedIndex = 0;  // Index of the selected item

    /**
     * Constructor to initialize the adapter with a listener and predefined items.
     *
     * @param listener The listener to handle click events.
     */
    public HomeMenuAdapter(HomeClickListener listener) {
        // Actions 6 to 9 are the only values the click switch handles; any other value skips the
        // switch but still refreshes.
        this.listener = listener;

        // Adding predefined items to the list.
        items.add(new HomeItem(R.string.ai, R.drawable.ic_add, 6));
        items.add(new HomeItem(R.string.object, R.drawable.iv_cutout, 8));
        items.add(new HomeItem(R.string.camera, R.drawable.ic_round_photo, 7));
        items.add(new HomeItem(R.string.works, R.drawable.ic_work_home, 9));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the view for the RecyclerView item
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int index) {
        // Cast the holder to the correct ViewHolder type
        HomeViewHolder homeHolder = (HomeViewHolder) holder;

        // Get the item data from the list based on the current index
        HomeItem item = items.get(index);

        // Customize the layout based on the index
        if (index == 0) {
            // Both branches set both layouts' visibility because a holder bound at position 0 can
            // later be rebound at another position.
            homeHolder.editorLayout.setVisibility(View.VISIBLE);
            homeHolder.toolsLayout.setVisibility(View.GONE);
            homeHolder.editorLabel.setText(item.title);
            homeHolder.editorIcon.setImageResource(item.iconRes);
        } else {
            homeHolder.editorLayout.setVisibility(View.GONE);
            homeHolder.toolsLayout.setVisibility(View.VISIBLE);
            homeHolder.toolsLabel.setText(item.title);
            homeHolder.toolsIcon.setImageResource(item.iconRes);
        }
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder class that holds the views for each item in the RecyclerView.
     * It binds the views and handles click events.
     */
    public final class HomeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout editorLayout, toolsLayout;
        public ImageView editorIcon, toolsIcon;
        public TextView editorLabel, toolsLabel;
        /**
         * Clicks go to the rlClicked wrapper, not the whole item view.
         */
        public RelativeLayout clickWrapper;

        public HomeViewHolder(View itemView) {
            super(itemView);
            // Initialize views
            editorLayout = itemView.findViewById(R.id.lEditor);
            toolsLayout = itemView.findViewById(R.id.lTools);
            editorIcon = itemView.findViewById(R.id.ivEditor);
            clickWrapper = itemView.findViewById(R.id.rlClicked);
            toolsIcon = itemView.findViewById(R.id.ivTools);
            editorLabel = itemView.findViewById(R.id.tvEditor);
            toolsLabel = itemView.findViewById(R.id.tvTools);

            // Set click listener for the wrapper layout
            clickWrapper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Update selected index and run the chosen item's action in MainActivity
                    selectedIndex = getAdapterPosition();
                    int action = items.get(selectedIndex).action;
                    // The listener must be a MainActivity; anything else throws ClassCastException
                    // on the first tap.
                    MainActivity activity = (MainActivity) listener;
                    // Menu actions map to activity action types as 6 to 1, 7 to 2, 8 to 3 and 9 to
                    // 4.
                    switch (action) {
                        case 6:
                            activity.actionType = 1;
                            activity.startAction();
                            break;
                        case 7:
                            // The camera entry does not call startAction here; the permission
                            // listeners get the activity instead.
                            activity.actionType = 2;
                            // Request the permissions that match the running Android version
                            if (Build.VERSION.SDK_INT >= 33) {
                                // From API 33 on, the newer permission set and its listeners are
                                // used; older versions use the legacy set.
                                Dexter.withContext(activity).withPermissions(MainActivity.PERMISSIONS_API_33)
                                        .withListener(new PermissionListenerApi33(activity)).withErrorListener(new MainPermissionErrorListener(activity))
                                        .onSameThread().check();
                            } else {
                                Dexter.withContext(activity).withPermissions(MainActivity.PERMISSIONS_LEGACY)
                                        .withListener(new PermissionListenerLegacy(activity)).withErrorListener(new MessagingTaskListener(activity))
                                        .onSameThread().check();
                            }
                            break;
                        case 8:
                            activity.actionType = 3;
                            activity.startAction();
                            break;
                        case 9:
                            activity.actionType = 4;
                            // Show the interstitial ad if loaded, otherwise open the works screen directly
                            if (activity.interstitialAd != null) {
                                activity.interstitialAd.e(activity);
                                activity.interstitialAd.c(new InterstitialCallback(activity));
                            } else {
                                activity.startActivity(new Intent(activity, WorkActivity.class));
                            }
                            break;
                    }
                    // Runs for every action value, including ones the switch does not handle.
                    notifyDataSetChanged();  // Refresh RecyclerView to reflect the selection change
                }
            });
        }
    }

    /**
     * Marker interface for the component receiving menu item clicks.
     */
    public interface HomeClickListener {
    }

    /**
     * Class representing a home menu item, containing title, icon resource, and action.
     */
    public final class HomeItem {
        /**
         * title is a string resource id, iconRes a drawable resource id, and action one of the
         * switch values.
         */
        public int title, iconRes, action;

        /**
         * Constructor to initialize a HomeItem with title, icon, and action.
         *
         * @param title    The string resource ID for the item title.
         * @param iconRes  The drawable resource ID for the item icon.
         * @param action   The action identifier for the item.
         */
        public HomeItem(int title, int iconRes, int action) {
            this.title = title;
            this.iconRes = iconRes;
            this.action = action;
        }
    }
}
