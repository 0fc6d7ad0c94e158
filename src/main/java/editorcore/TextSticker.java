/*
 * Builds a fixed-size text layout once in the constructor from a TextStyle and draws it through
 * the sticker's matrix. The constructor turns the style's sp and dp values into pixels. It sizes
 * the box either from the text itself or from the measured size the style carries, and draws a
 * rounded background behind the text when the style asks for one. Width, height and layout are
 * final, so later changes to the style do not resize the sticker.
 */
package editorcore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

import app.sticker.Sticker;
import app.util.DensityUtils;

/**
 * A sticker drawing the text of a TextStyle as the text dialog previewed it: font, colour and
 * opacity, shadow, alignment, and the rounded background with its paddings.
 */
public class TextSticker extends Sticker {
    public final TextStyle textStyle;
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final StaticLayout layout;
    public final int width;
    public final int height;
    public final int paddingX;
    public final float radius;

    public TextSticker(Context context, TextStyle style) {
        this.textStyle = style;
        // A null text becomes empty, so the layout still builds, with a single empty line.
        String text = style.text == null ? "" : style.text;
        textPaint.setTextSize(style.textSize * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(style.textColor);
        // Alpha is set after the colour, because setColor also takes the alpha from the colour's
        // top byte.
        textPaint.setAlpha(style.textAlpha);
        textPaint.setShader(style.textShader);
        if (style.fontFile != null) {
            try {
                textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), style.fontFile));
            } catch (RuntimeException e) {
                // a missing font leaves the default typeface
            }
        }
        if (style.shadow != null) {
            textPaint.setShadowLayer(style.shadow.radius, style.shadow.dx, style.shadow.dy, style.shadow.color);
        }
        // Only the RGB part of backgroundColor is used; its alpha is replaced by backgroundAlpha.
        backgroundPaint.setColor(Color.argb(style.backgroundAlpha, Color.red(style.backgroundColor),
                Color.green(style.backgroundColor), Color.blue(style.backgroundColor)));
        paddingX = DensityUtils.dpToPx(context, style.horizontalPadding);
        radius = DensityUtils.dpToPx(context, style.cornerRadius);
        int textWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(text, textPaint));
        // A measured width from the style wins when it leaves room after both paddings. A measured
        // 300 px with 20 px of padding leaves 260 px for the text, while 40 px or less falls back
        // to the text's own width.
        if (style.measuredWidth > 2 * paddingX) {
            textWidth = style.measuredWidth - 2 * paddingX;
        }
        // Text start maps to normal and text end to opposite; every other alignment value centres
        // the text.
        Layout.Alignment alignment = style.alignment == View.TEXT_ALIGNMENT_TEXT_START ? Layout.Alignment.ALIGN_NORMAL
                : style.alignment == View.TEXT_ALIGNMENT_TEXT_END ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
        // The width is at least 1 px, so empty text with no measured width still gets a positive
        // layout width.
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, textWidth))
                .setAlignment(alignment).build();
        width = textWidth + 2 * paddingX;
        // The box is the taller of the measured height and the text height plus verticalPadding
        // above and below.
        height = Math.max(style.measuredHeight, layout.getHeight() + 2 * style.verticalPadding);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The sticker's matrix maps the box's own coordinates, starting at (0, 0), onto the
        // canvas, so everything below is drawn in box coordinates.
        canvas.concat(matrix);
        if (textStyle.hasBackground) {
            canvas.drawRoundRect(0, 0, width, height, radius, radius, backgroundPaint);
        }
        // The text starts after the left padding and is centred vertically: in a 100 px box, 60 px
        // of text starts at 20.
        canvas.translate(paddingX, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void setOpacity(int alpha) {
        // Opacity scales the style's own alphas instead of replacing them: opacity 128 on a text
        // alpha of 200 gives 128*200/255 = 100 in integer division.
        textPaint.setAlpha(alpha * textStyle.textAlpha / 255);
        backgroundPaint.setAlpha(alpha * textStyle.backgroundAlpha / 255);
    }
}
