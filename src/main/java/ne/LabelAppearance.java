/*
 * Reads five TextAppearance attributes once, in the constructor, into final fields, then releases
 * the TypedArray. readTypeface picks the typeface in a fixed order of precedence, so a fontFamily
 * set in the style overrides the typeface attribute.
 */
package ne;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * The text appearance of a slider's labels, read from a TextAppearance style: the typeface from
 * its font family and text style, the text size in pixels (0 when the style sets none) and the
 * letter spacing (null when the style sets none); the label colours are the given state list.
 */
public final class LabelAppearance {
    /** The TextAppearance attributes read, in ascending id order as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.fontFamily,
            android.R.attr.letterSpacing
    };

    public final Typeface typeface;
    public final int textSize;
    public final Number letterSpacing;
    public final ColorStateList colorStateList;

    public LabelAppearance(Context context, int textAppearance, ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
        // Each index below is the position of its attribute in ATTRS: 0 textSize, 1 typeface, 2
        // textStyle, 3 fontFamily, 4 letterSpacing. Reordering ATTRS means changing these indices
        // too.
        TypedArray attributes = context.obtainStyledAttributes(textAppearance, ATTRS);
        try {
            // The dimension is converted to whole pixels; for example, 14sp at a scale of 2 gives
            // 28.
            this.textSize = attributes.getDimensionPixelSize(0, 0);
            int textStyle = attributes.getInt(2, Typeface.NORMAL);
            this.typeface = readTypeface(context, attributes, textStyle);
            // hasValue tells an unset spacing apart from one set to 0, which is kept as 0.0.
            this.letterSpacing = attributes.hasValue(4) ? (Number) attributes.getFloat(4, 0.0f) : null;
        } finally {
            // Placed in finally, so the TypedArray is recycled even if reading the typeface
            // throws.
            attributes.recycle();
        }
    }

    /**
     * A font resource named by fontFamily, else a family name with the text style, else the
     * typeface attribute (1 sans, 2 serif, 3 monospace) with the text style; null when the style
     * names none of them and uses the normal style.
     */
    private static Typeface readTypeface(Context context, TypedArray attributes, int textStyle) {
        int fontId = attributes.getResourceId(3, 0);
        // Id 0 means fontFamily is not a resource reference, so the font lookup is skipped.
        if (fontId != 0) {
            try {
                Typeface font = ResourcesCompat.getFont(context, fontId);
                if (font != null) {
                    return Typeface.create(font, textStyle);
                }
            } catch (Resources.NotFoundException | UnsupportedOperationException notAFont) {
                // The resource is a family name rather than a font; it is read as a string below.
            }
        }
        String family = attributes.getString(3);
        if (family != null) {
            return Typeface.create(family, textStyle);
        }
        // Typeface enum values; 0 and any unlisted value fall through to the style-only default.
        switch (attributes.getInt(1, 0)) {
            case 1:
                return Typeface.create(Typeface.SANS_SERIF, textStyle);
            case 2:
                return Typeface.create(Typeface.SERIF, textStyle);
            case 3:
                return Typeface.create(Typeface.MONOSPACE, textStyle);
            default:
                // With a style set, for example bold, this gives the default family in that style;
                // with the normal style it gives null.
                return textStyle != Typeface.NORMAL ? Typeface.defaultFromStyle(textStyle) : null;
        }
    }
}
