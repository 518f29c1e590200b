/*
 * Submits lists to a ThemeListAdapter from observed values. Kind 0 takes a session state and
 * submits its settings only when it is a CaptureState. Kind 1 and every other kind submit the
 * observed List directly.
 */
package app.capture.controls;

import androidx.lifecycle.Observer;

import picker.ThemeListAdapter;
import checks.Preconditions;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import app.capture.controls2.CaptureState;
import app.capture.controls2.SessionState;

import java.util.List;

public final class SettingsListObserver implements Observer {
    public final int            kind;
    public final ThemeListAdapter adapter;

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ThemeListAdapter settingsAdapter = this.adapter;
                SessionState sessionState = (SessionState) obj;
                int requestCode = CaptureControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(settingsAdapter, "$settingsAdapter");
                // Any other session state returns without a submit, so the adapter keeps the list
                // it already has.
                if (sessionState instanceof CaptureState) {
                    settingsAdapter.submitList(((CaptureState) sessionState).settings);
                    return;
                }

                return;
            }
            case 1:
                // The observed value is cast straight to List, so the source must emit lists for
                // this kind.
                this.adapter.submitList((List) obj);
                return;
            default: {
                ThemeListAdapter attached = this.adapter;
                List list = (List) obj;
                Preconditions.checkParameterIsNotNull(attached, "$this_attach");
                attached.submitList(list);
                return;
            }
        }
    }

    /**
     * The kind decides whether emissions are session states (0) or plain lists (any other value).
     */
    public SettingsListObserver(ThemeListAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }
}
