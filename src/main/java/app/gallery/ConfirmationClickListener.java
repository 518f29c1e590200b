/*
 * Click handler for a confirmation dialog button. It publishes the dialog view model's pending
 * request together with this button's value as a fragment result under "confirmation_result", then
 * dismisses the dialog.
 */
package app.gallery;

import android.view.View;

import com.renrirel.imagegallery.ui.fragments.ConfirmationDialogFragment;
import com.renrirel.imagegallery.ui.fragments.ConfirmationRequest;

import checks.Preconditions;
import kotlin.Pair;
import androidx.fragment.app.FragmentKt;
import helpers.NavHelper;

public final class ConfirmationClickListener implements View.OnClickListener {
    public final ConfirmationDialogFragment fragment;
    /**
     * Wrapped unchanged into ConfirmationResult, so whoever receives the result can tell which
     * choice was made.
     */
    public final int resultValue;

    public ConfirmationClickListener(ConfirmationDialogFragment confirmationDialogFragment, int resultValue) {
        this.fragment = confirmationDialogFragment;
        this.resultValue = resultValue;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmationDialogFragment confirmationDialogFragment = this.fragment;
        int resultValue = this.resultValue;
        int requestCode = ConfirmationDialogFragment.REQUEST_CODE;
        Preconditions.checkNotNullParameter(confirmationDialogFragment, "this$0");
        Pair[] captureStateBundleArr = new Pair[2];
        ConfirmationRequest confirmationRequest = confirmationDialogFragment.getViewModel().request;
        captureStateBundleArr[0] = new Pair("request", confirmationRequest);
        ConfirmationResult confirmationResult = new ConfirmationResult(resultValue);
        captureStateBundleArr[1] = new Pair("result", confirmationResult);
        // The result is set before dismiss. The bundle carries the request under "request" and the
        // choice under "result", and a receiver has to read those same keys.
        FragmentKt.setFragmentResult(confirmationDialogFragment, "confirmation_result", NavHelper.bundleOf(captureStateBundleArr));
        confirmationDialogFragment.dismiss();
    }
}
