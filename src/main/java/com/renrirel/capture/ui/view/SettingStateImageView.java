/*
 * An image view whose drawable state reflects a SettingState: the activated and auto flags each
 * add a custom state that state-list drawables can match. The state lives in stateDelegate, read
 * and written through the single property reference built in the static block. setSettingImage
 * loads the shown drawable from an XML resource using the current theme.
 */
package com.renrirel.capture.ui.view;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.collections.builders.ListBuilder;

import com.renrirel.capture.R;

import java.util.List;
import java.util.Objects;

import collections.CollectionUtils;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import runtime.ClassRefs;

import ui.progress.ProgressHolder;

import kotlin.reflect.KProperty;

import checks.Preconditions;

import ui.control.SettingState;

public final class SettingStateImageView extends AppCompatImageView {
    public final ProgressHolder stateDelegate;
    public static final KProperty[] delegatedProperties;

    public SettingStateImageView(final Context context, final AttributeSet set) {
        super(context, set);
        Preconditions.checkNotNullParameter(context, "context");
        final SettingState value = new SettingState(false, false, false, false, 15);
        this.stateDelegate = new ProgressHolder(value, this, 2);
    }

    @Override
    public final int[] onCreateDrawableState(final int extraSpace) {
        final SettingState state = this.getState();
        final List list = CollectionUtils.createList();
        if (state.isActivated) {
            ((ListBuilder)list).add(R.attr.state_activated);
        }
        if (state.isAuto) {
            ((ListBuilder)list).add(R.attr.state_auto);
        }
        // With both flags set the array holds the activated state then the auto state, and two
        // extra slots are reserved below; with neither set, nothing is added or reserved.
        final int[] states = CollectionsKt.toIntArray(CollectionUtils.build(list));
        final int size = states.length;
        final int[] onCreateDrawableState = View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + size), states);
        Preconditions.checkNotNullExpressionValue(onCreateDrawableState, "mergeDrawableStates(supe\u2026e + states.size), states)");
        return onCreateDrawableState;
    }

    public final void setSettingImage(final int resId) {
        try {
            // Builds the drawable from the XML with this view's theme, so theme attributes inside
            // it resolve.
            final XmlResourceParser xml = this.getResources().getXml(resId);
            this.setImageDrawable(Drawable.createFromXml(this.getResources(), xml, this.getContext().getTheme()));
        } catch (Throwable thrown) {
            // rethrow returns RuntimeException only so this line can be a throw statement; in fact
            // it never returns.
            throw rethrow(thrown);
        }
    }

    public final SettingState getState() {
            return (SettingState)this.stateDelegate.getValue(SettingStateImageView.delegatedProperties[0]);
    }

    public final void setState(final SettingState settingState) {
        Preconditions.checkNotNullParameter(settingState, "<set-?>");
        this.stateDelegate.setValue(SettingStateImageView.delegatedProperties[0], settingState);
    }

    // Rethrows checked exceptions from XML parsing without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Because T is erased, the cast performs no check, so the original throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }

    static {
            final KProperty[] properties = new KProperty[1];
            final MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(SettingStateImageView.class, "state", "getState()Lcom/renrirel/capture/viewmodel/settings/model/SettingState;", 0);
            Objects.requireNonNull(ClassRefs.INSTANCE);
            properties[0] = propertyReference;
            delegatedProperties = properties;
    }
}
