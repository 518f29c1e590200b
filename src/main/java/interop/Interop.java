/*
 * Static bridges that let Java screens turn a flow into LiveData and reach the
 * SettingStateDrawable attribute array.
 */
package interop;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.renrirel.capture.R;

import kotlinx.coroutines.flow.Flow;

/**
 * Flow-to-LiveData conversion and the setting drawable's attribute set, used by the capture
 * screens.
 */
public final class Interop {
    /**
     * The attributes SettingStateDrawable reads from its XML.
     */
    public static final int[] settingStateAttrs = R.styleable.SettingStateDrawable;

    private Interop() {
    }

    /**
     * Returns a LiveData that collects flow while it has active observers.
     */
    public static <T> LiveData<T> asLiveData(Flow<? extends T> flow) {
        // Collection starts with the first active observer; after the last one leaves it keeps
        // running for the library's default timeout, then is cancelled and starts over on the next
        // observer.
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
