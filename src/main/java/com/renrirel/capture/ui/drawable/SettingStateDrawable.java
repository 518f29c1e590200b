/*
 * Builds a three-layer drawable from styled attributes when it is inflated: a transparent
 * background sized to the icon dimensions, an icon face and a decoration, each placed by gravity.
 * One required color state list tints the whole stack. The constructor starts with no layers, and
 * inflate adds them.
 */
package com.renrirel.capture.ui.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.renrirel.capture.R;

import ext.Extensions;

import interop.Interop;

import org.xmlpull.v1.XmlPullParser;

/**
 * Provides the layering of the elements within the setting view.
 */
public final class SettingStateDrawable extends LayerDrawable {
    @Override
    public final void inflate(Resources r, XmlPullParser parser, AttributeSet set, Resources.Theme theme) {
        int[] attrs = Interop.settingStateAttrs;

        // Get the available attributes based on if the theme was present during the inflation.
        TypedArray typedArray;
        if (theme != null) {
            typedArray = theme.obtainStyledAttributes(set, attrs, 0, 0);
        } else {
            typedArray = null;
        }
        // Without a theme, plain resource attributes are read, so theme references inside the
        // attributes are not resolved in that case.
        if (typedArray == null) {
            typedArray = r.obtainAttributes(set, attrs);
        }

        // Retrieve the drawables to be used in the setting view.
        Drawable background = r.getDrawable(android.R.color.transparent, theme);
        Drawable iconFace = Extensions.getDrawableFrom(typedArray, 3);
        Drawable iconDecoration = typedArray.getDrawable(4);
        if (iconDecoration == null) {
            iconDecoration = r.getDrawable(R.drawable.control_part_decoration, theme);
        }

        // Obtain dimensions.
        int iconWidth = typedArray.getDimensionPixelSize(2, r.getDimensionPixelSize(R.dimen.setting_icon_width));
        int iconHeight = typedArray.getDimensionPixelSize(1, r.getDimensionPixelSize(R.dimen.setting_icon_height));

        // A null valueColor throws IllegalStateException here, before any layer has been added.
        Extensions.requireAttrPresent(typedArray, 0);
        ColorStateList valueColor = typedArray.getColorStateList(0);
        if (valueColor == null) {
            throw new IllegalStateException("Attribute value was not a color or color state list.");
        }

        // Layers draw in the order they are added, so the decoration sits on top of the face, and
        // the face sits on the background.
        setLayerSize(addLayer(background), iconWidth, iconHeight);
        setLayerGravity(addLayer(iconFace), 49);
        setLayerGravity(addLayer(iconDecoration), 87);
        setTintList(valueColor);
        typedArray.recycle();
    }

    public SettingStateDrawable() {
        super(new Drawable[0]);
    }
}
