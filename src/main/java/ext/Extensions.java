/*
 * Static entry points that add nothing of their own: each method passes its arguments unchanged to
 * FlowUtils and returns its result, so empty flows and unset attributes behave exactly as
 * FlowUtils decides.
 */
package ext;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import flows.FlowUtils;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

/**
 * Flow and styled-attribute helpers the views call statically, handed on to flows.FlowUtils.
 */
public final class Extensions {
    /**
     * The private constructor keeps this static-only holder from being instantiated.
     */
    private Extensions() {
    }

    /**
     * Maps each value of flow through the suspending transform.
     */
    public static Flow mapFlow(Flow flow, Function2 transform) {
        return FlowUtils.mapFlow(flow, transform);
    }

    /**
     * The drawable of the styled attribute at index; throws when the attribute is not set.
     */
    public static Drawable getDrawableFrom(TypedArray typedArray, int index) {
        return FlowUtils.requireDrawable(typedArray, index);
    }

    /**
     * Throws unless the styled attribute at index has a value.
     */
    public static void requireAttrPresent(TypedArray typedArray, int index) {
        FlowUtils.requireAttribute(typedArray, index);
    }
}
