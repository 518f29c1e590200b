/*
 * Handles clicks on the end-of-life information screen. Kind 0 only leaves the screen by popping
 * the navigation back stack. Every other kind first asks startActivitySafely to open a web page
 * through a VIEW intent, then pops the back stack.
 */
package app.capture.controls;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import checks.Preconditions;
import com.renrirel.capture.ui.fragments.EOLInfoFragment;
import com.renrirel.extensions.fragment.FragmentExtensions;
import helpers.NavHelper;

public final class EolClickListener implements View.OnClickListener {
    public final int            kind;
    public final EOLInfoFragment fragment;

    public EolClickListener(EOLInfoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                EOLInfoFragment fragment = this.fragment;
                int requestCode = EOLInfoFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(fragment, "this$0");
                // Popping the back stack returns to the destination that opened this screen.
                NavHelper.findNavController(fragment).popBackStack();
                return;
            }
            default: {
                EOLInfoFragment fragment = this.fragment;
                int requestCode = EOLInfoFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(fragment, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/product"));
                // The back stack is popped after the start request in this branch too, so both
                // buttons close the screen.
                FragmentExtensions.startActivitySafely(fragment, intent, null);
                NavHelper.findNavController(fragment).popBackStack();
                return;
            }
        }
    }
}
