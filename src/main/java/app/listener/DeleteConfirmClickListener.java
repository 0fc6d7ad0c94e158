/*
 * Opens a delete-confirmation dialog over the preview screen and wires a native ad into its
 * layout_ad view. The ad loader is given a NativeAdLoadedListener for that view, native ad
 * options, and a NativeAdListener, and then sends one AdRequest. Yes deletes through
 * PreviewDeleteListener and No closes the dialog through CancelDialogClickListener.
 */
package app.listener;

import android.app.Dialog;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.activities.PreviewActivity;
import com.google.android.gms.ads.AdRequest;

import g5.v3_2;

import ads.AdHelper;
import ads.NativeAdListener;
import ads.NativeAdLoadedListener;

import j6.ab0;
import j6.yt;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final PreviewActivity activity;

    public DeleteConfirmClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(activity, R.style.UploadDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete_preveiw);
        dialog.setCancelable(true);
        dialog.show();
        AdHelper adHelper = AdHelper.getInstance();
        View adLayout = dialog.findViewById(R.id.layout_ad);
        String adUnitId = "ca-app-pub-0000000000000000/0000000000";
        z4.d_2.a_2 builder = new z4.d_2.a_2(activity, adUnitId);
        builder.b(new NativeAdLoadedListener(adHelper, adLayout, activity));
        z4.o.a_2 optionsBuilder = new z4.o.a_2();
        optionsBuilder.a = true;
        z4.o nativeAdOptions = new z4.o(optionsBuilder);
        try {
            // A RemoteException while passing the options is only logged, so the loader is still
            // built and the request is still sent.
            builder.b.B1(new yt(4, false, -1, false, 1, new v3_2(nativeAdOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            ab0.h("Failed to specify native ad options", e);
        }
        builder.c(new NativeAdListener());
        z4.d_2 adLoader = builder.a();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();

        adLoader.a(new AdRequest(requestBuilder));

        dialog.findViewById(R.id.textViewYes).setOnClickListener(new PreviewDeleteListener(activity, dialog));
        dialog.findViewById(R.id.textViewNo).setOnClickListener(new CancelDialogClickListener(dialog));
        dialog.show();
    }
}
