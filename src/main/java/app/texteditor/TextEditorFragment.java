/*
 * A full-screen dialog for typing a piece of text and styling it, with a live preview. One
 * TextStyle holds all the state: the helper listener classes and this fragment's click handling
 * write into it and update previewText, and applyTextStyle redraws the preview from it. Toolbar
 * buttons switch between the text field with the keyboard, a font, colour and shadow panel, and a
 * settings panel whose seek bars are reloaded from the style each time it opens. Saving hands the
 * style to callback; saving with empty text cancels instead.
 */
package app.texteditor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorAdapter;
import app.adapter.FontAdapter;
import app.adapter.ShadowAdapter;
import app.font.FontUtils;
import editorcore.TextStyle;
import app.util.DensityUtils;

import com.jalrevik.RemoveBg_Pro.photoeditorpro.Editor.EditText;
import com.jalrevik.RemoveBg_Pro.photoeditorpro.R;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

public class TextEditorFragment extends DialogFragment implements View.OnClickListener, FontAdapter.FontSelectionListener, ShadowAdapter.ShadowSelectionListener {
    public static final int DEFAULT_MODE = 0;
    public EditText editText;
    public InputMethodManager inputMethodManager;

    /**
     * The one state object shared with every helper listener. If it is set before onViewCreated,
     * its values are kept and shown instead of the defaults.
     */
    public TextStyle textStyle;

    public ImageView keyboardButton;
    public ImageView colorButton;
    public ImageView setButton;
    public RelativeLayout fontLayout;
    /**
     * Holds both the font and the settings panels; it is hidden while the text field is in use.
     */
    public LinearLayout optionsLayout;

    public TextView previewText;
    public ConstraintLayout toolsLayout;

    public RecyclerView fontRecycler;
    public FontAdapter fontAdapter;
    public ImageView alignLeftButton;
    public ImageView alignCenterButton;
    public ImageView alignRightButton;
    public SeekBar textOpacitySeekBar;
    public SeekBar textSizeSeekBar;
    public SeekBar radiusSeekBar;
    public ScrollView settingsScrollView;
    public ImageView saveButton;
    public CheckBox backgroundCheckBox;

    public RecyclerView shadowRecycler;
    public ShadowAdapter shadowAdapter;
    /**
     * Must be set before the save button is pressed, since onClick calls it without a null check.
     */
    public TextEditCallback callback;

    public SeekBar widthSeekBar;
    public SeekBar heightSeekBar;
    public RecyclerView colorRecycler;

    public RecyclerView backgroundRecycler;
    public SeekBar backgroundOpacitySeekBar;

    /**
     * Shows the raw text-opacity progress, which is 255 minus the alpha.
     */
    public TextView colorLabel;
    public TextView sizeLabel;


    public TextView backgroundLabel;
    public TextView radiusLabel;

    public TextView widthLabel;

    public TextView heightLabel;

    /**
     * Hides the status bar and dims the navigation bar; the immersive flag keeps them hidden until
     * the user swipes from an edge.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LOW_PROFILE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
        return inflater.inflate(R.layout.fragment_text, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on each resume and replaces the previous listener.
        ViewCompat.setOnApplyWindowInsetsListener(getDialog().getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
                // The top inset is replaced with 0 so the content is not pushed below the status
                // bar, while the left, right and bottom insets still pad it.
                return ViewCompat.onApplyWindowInsets(TextEditorFragment.this.getDialog().getWindow().getDecorView(), insets
                        .replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
            }
        });
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so the window setup is
        // skipped then.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both sizes are MATCH_PARENT, so the window fills the screen. The window
            // background becomes a fully transparent ColorDrawable.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Defaults for a new text: white, fully opaque, size 30, centred, no background, corner
        // radius 8 and horizontal padding 12.
        if (this.textStyle == null) {
            this.textStyle = new TextStyle();
            this.textStyle.textSize = 30;
            this.textStyle.fontFile = "36.ttf";
            this.textStyle.textColor = Color.WHITE;
            this.textStyle.textAlpha = 255;
            this.textStyle.backgroundAlpha = 255;
            this.textStyle.horizontalPadding = 12;
            this.textStyle.shadowIndex = 0;
            this.textStyle.hasBackground = false;
            this.textStyle.cornerRadius = 8;
            this.textStyle.alignment = View.TEXT_ALIGNMENT_CENTER;
        }
        // layoutInDisplayCutoutMode exists only from API 28. The short-edges mode lets
        // the window extend into the cutout.
        if (Build.VERSION.SDK_INT >= 28) {
            getDialog().getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Every view and listener is bound here, so nothing below may run before the view exists.
        this.editText = view.findViewById(R.id.add_text_edit_text);
        this.keyboardButton = view.findViewById(R.id.image_view_keyboard);
        this.colorButton = view.findViewById(R.id.image_view_color);
        this.alignLeftButton = view.findViewById(R.id.imageViewAlignLeft);
        this.alignCenterButton = view.findViewById(R.id.imageViewAlignCenter);
        this.alignRightButton = view.findViewById(R.id.imageViewAlignRight);
        this.setButton = view.findViewById(R.id.image_view_set);
        this.fontLayout = view.findViewById(R.id.rlFont);
        sizeLabel = view.findViewById(R.id.seekbarSize);
        colorLabel = view.findViewById(R.id.seekbarColor);
        backgroundLabel = view.findViewById(R.id.seekbarBackground);
        radiusLabel = view.findViewById(R.id.seekbarRadius);
        widthLabel = view.findViewById(R.id.seekbarWith);
        heightLabel = view.findViewById(R.id.seekbarHeight);
        this.saveButton = view.findViewById(R.id.image_view_save_change);
        this.optionsLayout = view.findViewById(R.id.scroll_view_change_font_layout);
        this.toolsLayout = view.findViewById(R.id.linear_layout_edit_text_tools);
        this.fontRecycler = view.findViewById(R.id.rvFont);
        this.shadowRecycler = view.findViewById(R.id.rvShadow);
        this.textOpacitySeekBar = view.findViewById(R.id.seekbar_text_opacity);
        this.previewText = view.findViewById(R.id.text_view_preview_effect);
        LinearLayout linearLayout = view.findViewById(R.id.linear_layout_preview);
        this.backgroundCheckBox = view.findViewById(R.id.checkbox_background);
        this.widthSeekBar = view.findViewById(R.id.seekbar_width);
        this.heightSeekBar = view.findViewById(R.id.seekbar_height);
        this.backgroundOpacitySeekBar = view.findViewById(R.id.seekbar_background_opacity);
        this.textSizeSeekBar = view.findViewById(R.id.seekbar_text_size);
        this.radiusSeekBar = view.findViewById(R.id.seekbar_radius);
        this.settingsScrollView = view.findViewById(R.id.svSet);
        this.colorRecycler = view.findViewById(R.id.rvColor);

        // Both colour palettes scroll horizontally; the text palette reports to TextColorListener
        // and the background palette to BackgroundColorListener.
        colorRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        TextColorListener listener = new TextColorListener(TextEditorFragment.this);

        ColorAdapter adapter = new ColorAdapter(getContext(), true, listener);
        colorRecycler.setAdapter(adapter);
        this.backgroundRecycler = view.findViewById(R.id.rvBg);

        backgroundRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        BackgroundColorListener bgListener = new BackgroundColorListener(TextEditorFragment.this);
        adapter = new ColorAdapter(getContext(), bgListener);
        backgroundRecycler.setAdapter(adapter);
        // Gives the custom input field a reference back to this fragment.
        this.editText.setTextFragment(this);

        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(this.keyboardButton);
        arrayList.add(this.colorButton);
        arrayList.add(this.saveButton);
        arrayList.add(this.setButton);
        this.keyboardButton.setOnClickListener(this);
        this.colorButton.setOnClickListener(this);
        this.saveButton.setOnClickListener(this);
        this.alignLeftButton.setOnClickListener(this);
        this.alignCenterButton.setOnClickListener(this);
        this.setButton.setOnClickListener(this);
        this.alignRightButton.setOnClickListener(this);
        // The dialog opens in typing mode, with the option panels hidden.
        this.optionsLayout.setVisibility(View.GONE);
        // The progress is set before the width listener is attached, so this first value fires no
        // listener.
        widthSeekBar.setProgress(textStyle.horizontalPadding);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        this.editText.requestFocus();
        // The input field keeps a fixed size and centring; only the preview carries the chosen
        // style.
        this.editText.setTextSize(20.0f);
        this.editText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // SHOW_FORCED opens the keyboard at once with the focused field.
        this.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        fontRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The font and shadow adapters report selections to this fragment through its listener
        // interfaces.
        this.fontAdapter = new FontAdapter(getContext(), FontUtils.getFonts());
        this.fontAdapter.listener = this;
        this.fontRecycler.setAdapter(this.fontAdapter);
        shadowRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        shadowAdapter = new ShadowAdapter(getContext(), TextStyle.getShadows());
        shadowAdapter.listener = this;
        this.shadowRecycler.setAdapter(shadowAdapter);
        // The remaining seek bars and the check box are wired to their helper listeners, which all
        // write into textStyle.
        textOpacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener(this));

        editText.addTextChangedListener(new TextInputWatcher(this));

        backgroundCheckBox.setOnCheckedChangeListener(new BackgroundCheckListener(this));

        widthSeekBar.setOnSeekBarChangeListener(new WidthSeekListener(this));
        heightSeekBar.setOnSeekBarChangeListener(new HeightSeekListener(this));

        backgroundOpacitySeekBar.setOnSeekBarChangeListener(new BackgroundOpacitySeekListener(this));
        textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekListener(this));
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        // -1 means no keyboard height has been stored, and only a positive value is applied.
        int height = requireContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_keyboard", -1);
        if (height > 0) {
            int keyboardHeight = getContext().getSharedPreferences("APP_EDITOR", Context.MODE_PRIVATE).getInt("height_of_keyboard", -1);
            // Posted on the main thread's queue, so the margin is set after onViewCreated has
            // returned.
            new Handler().post(new BottomMarginRunnable(TextEditorFragment.this, keyboardHeight));
        }
        // Draws the preview from the style, either the defaults or a style set from outside.
        applyTextStyle();
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {

        // Each button switches panels or changes the style. Panels that hide the field also
        // disable it with setEditTextEnabled(false), so it cannot take input while hidden.
        switch (view.getId()) {

            // Opens the font, colour and shadow panel with the keyboard hidden.
            case R.id.image_view_color:
                this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                this.optionsLayout.setVisibility(View.VISIBLE);
                this.fontLayout.setVisibility(View.VISIBLE);
                settingsScrollView.setVisibility(View.GONE);
                setEditTextEnabled(false);
                this.editText.setVisibility(View.GONE);
                // Marks the style's current shadow and font as the selected entries in their
                // adapters.
                shadowAdapter.selectedPosition = textStyle.shadowIndex;
                fontAdapter.selectedPosition = textStyle.fontIndex;
                // Syncing the box runs BackgroundCheckListener. If hasBackground is true, it
                // redraws the preview; if it is false and the box was checked, it clears the
                // background.
                backgroundCheckBox.setChecked(textStyle.hasBackground);
                backgroundCheckBox.setChecked(textStyle.hasBackground);
                return;
            // Opens the settings panel and loads every seek bar from the style.
            case R.id.image_view_set:
                this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                this.fontLayout.setVisibility(View.GONE);
                settingsScrollView.setVisibility(View.VISIBLE);
                this.optionsLayout.setVisibility(View.VISIBLE);
                setEditTextEnabled(false);
                this.editText.setVisibility(View.GONE);

                // Opacity bars store 255 minus alpha. With textAlpha 200, progress 55 fires
                // OpacitySeekListener, which computes 255 - 55 = 200 again, so the value
                // round-trips unchanged.
                backgroundOpacitySeekBar.setProgress(255 - textStyle.backgroundAlpha);
                textSizeSeekBar.setProgress(textStyle.textSize);
                radiusSeekBar.setProgress(textStyle.cornerRadius);

                widthSeekBar.setProgress(textStyle.horizontalPadding);
                heightSeekBar.setProgress(textStyle.verticalPadding);
                textOpacitySeekBar.setProgress(255 - textStyle.textAlpha);
                backgroundCheckBox.setChecked(textStyle.hasBackground);
                backgroundCheckBox.setChecked(textStyle.hasBackground);
                return;
            // Empty or missing text counts as a cancel: callback.onCancel() runs and the dialog
            // closes without onSave.
            case R.id.image_view_save_change:
                if (textStyle.text == null || textStyle.text.length() == 0) {
                    this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    this.callback.onCancel();
                    dismiss();
                    return;
                }
                // Records the preview's size from its last measure pass, so the receiver gets the
                // size the text was shown at.
                this.textStyle.measuredWidth = this.previewText.getMeasuredWidth();
                this.textStyle.measuredHeight = this.previewText.getMeasuredHeight();
                this.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                this.callback.onSave(textStyle);
                dismiss();
                return;
            // Returns to typing mode: it re-enables and shows the field, hides the panels and
            // opens the keyboard.
            case R.id.image_view_keyboard:
                setEditTextEnabled(true);
                this.editText.setVisibility(View.VISIBLE);
                this.editText.requestFocus();
                this.optionsLayout.setVisibility(View.GONE);
                this.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                return;
            // The icons and the stored alignment change only when the alignment comes from left or
            // right; any other value leaves both as they are.
            case R.id.imageViewAlignCenter:
                if (this.textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_START || this.textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_END) {
                    this.textStyle.alignment = View.TEXT_ALIGNMENT_CENTER;
                    this.alignCenterButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center_select));
                    this.alignLeftButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left));
                    this.alignRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right));
                }
                this.previewText.setTextAlignment(textStyle.alignment);

                // Setting the text twice, first with a trailing space and then trimmed, changes it
                // so the TextView lays it out again under the new alignment. The preview ends up
                // trimmed, while textStyle.text keeps any surrounding spaces.
                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                return;
            // Same steps as the centre case, switching to text start and swapping in the left
            // icon.
            case R.id.imageViewAlignLeft:
                if (this.textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_END || this.textStyle.alignment == View.TEXT_ALIGNMENT_CENTER) {
                    this.textStyle.alignment = View.TEXT_ALIGNMENT_TEXT_START;
                    this.alignLeftButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left_select));
                    this.alignCenterButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
                    this.alignRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right));
                }
                this.previewText.setTextAlignment(this.textStyle.alignment);

                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                return;

            // Same steps again, switching to text end and swapping in the right icon.
            case R.id.imageViewAlignRight:
                if (this.textStyle.alignment == View.TEXT_ALIGNMENT_CENTER || this.textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_START) {
                    this.textStyle.alignment = View.TEXT_ALIGNMENT_TEXT_END;
                    this.alignLeftButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left));
                    this.alignCenterButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center));
                    this.alignRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right_select));
                }
                this.previewText.setTextAlignment(this.textStyle.alignment);

                previewText.setText(previewText.getText().toString().trim() + " ");
                previewText.setText(previewText.getText().toString().trim());
                return;
            default:
        }
    }

    /**
     * Redraws the preview from textStyle and syncs the related controls; the helper listeners call
     * it after they change the style.
     */
    @SuppressLint("WrongConstant")
    public final void applyTextStyle() {

        // Without the flag the background is left as it is; BackgroundCheckListener removes it on
        // uncheck.
        if (textStyle.hasBackground) {
            // Later steps override earlier ones. A plain colour is set, then a translucent one if
            // alpha is below 255, then a rounded drawable if the radius is positive. With the
            // defaults (alpha 255, radius 8), only the rounded drawable remains. If
            // backgroundColor is 0, it is drawn as argb(255, 0, 0, 0), opaque black.
            if (textStyle.backgroundColor != 0) {
                previewText.setBackgroundColor(textStyle.backgroundColor);
            }
            if (textStyle.backgroundAlpha < 255) {
                previewText.setBackgroundColor(Color.argb(textStyle.backgroundAlpha,
                        Color.red(textStyle.backgroundColor),
                        Color.green(textStyle.backgroundColor),
                        Color.blue(textStyle.backgroundColor)));
            }
            if (textStyle.cornerRadius > 0) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(DensityUtils.dpToPx(requireContext(), textStyle.cornerRadius));
                gradientDrawable.setColor(Color.argb(textStyle.backgroundAlpha,
                        Color.red(textStyle.backgroundColor),
                        Color.green(textStyle.backgroundColor),
                        Color.blue(textStyle.backgroundColor)));
                previewText.setBackground(gradientDrawable);
            }
        }

        // A value of 0 skips this step, and the preview keeps its current top and bottom padding.
        if (textStyle.verticalPadding > 0) {
            previewText.setPadding(previewText.getPaddingLeft(), textStyle.verticalPadding,
                    previewText.getPaddingRight(), textStyle.verticalPadding);
            heightSeekBar.setProgress(textStyle.verticalPadding);
        }

        // This raw value is overwritten below by the dp-converted one; the seek bar sync is the
        // lasting effect.
        if (textStyle.horizontalPadding > 0) {
            previewText.setPadding(textStyle.horizontalPadding, previewText.getPaddingTop(),
                    textStyle.horizontalPadding, previewText.getPaddingBottom());
            widthSeekBar.setProgress(textStyle.horizontalPadding);
        }
        // Setting the field's text fires TextInputWatcher, which writes the same string back into
        // textStyle.text and the preview.
        if (textStyle.text != null) {
            previewText.setText(textStyle.text);
            editText.setText(textStyle.text);
        }

        if (textStyle.textShader != null) {
            // A null shader leaves the paint untouched here;
            // TextColorListener is what clears it.
            previewText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            previewText.getPaint().setShader(textStyle.textShader);
        }
        // Only the matching button gets its selected icon; the other two keep whatever drawable
        // they already have.
        if (textStyle.alignment == View.TEXT_ALIGNMENT_CENTER) {
            alignCenterButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_center_select));
        } else if (textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_END) {
            alignRightButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_right_select));
        } else if (textStyle.alignment == View.TEXT_ALIGNMENT_TEXT_START) {
            alignLeftButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_format_align_left_select));
        }

        // Applied on every call, even for 0, after conversion from dp.
        previewText.setPadding(DensityUtils.dpToPx(getContext(), textStyle.horizontalPadding), previewText.getPaddingTop(),
                DensityUtils.dpToPx(getContext(), textStyle.horizontalPadding), previewText.getPaddingBottom());
        // Only the RGB of textColor is used; its alpha comes from textAlpha, the value the opacity
        // bar controls.
        previewText.setTextColor(Color.argb(textStyle.textAlpha, Color.red(textStyle.textColor),
                Color.green(textStyle.textColor), Color.blue(textStyle.textColor)));
        previewText.setTextAlignment(textStyle.alignment);
        // The one-argument setTextSize takes scaled pixels (sp).
        previewText.setTextSize(textStyle.textSize);
        // The font is looked up by file name, not by the adapter index stored in fontIndex.
        FontUtils.applyFont(getContext(), previewText, textStyle.fontFile);
        previewText.invalidate();
    }

    /**
     * Changes only whether the field can take focus and clicks; callers set its visibility
     * themselves.
     */
    public final void setEditTextEnabled(boolean enabled) {
        this.editText.setFocusable(enabled);
        this.editText.setFocusableInTouchMode(enabled);
        this.editText.setClickable(enabled);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Receives the result when the dialog is closed with the save button.
     */
    public interface TextEditCallback {

        /**
         * Called when save is pressed with empty text.
         */
        void onCancel();

        /**
         * Receives the same TextStyle instance the fragment edited, including the measured preview
         * size.
         */
        void onSave(TextStyle textStyle);
    }

}
