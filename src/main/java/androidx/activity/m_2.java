/*
 * One OnBackPressedCallback class serves two screens, chosen by kind. Kind 4 casts fragment to
 * ImagePagerFragment and turns loading off; every other kind navigates up.
 */
package androidx.activity;

import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

/**
 * Back-press callbacks of the gallery screens; kind picks one. Kind 3: the grid navigates up,
 * which also rebuilds the parent screen when the grid was opened from a deep link. Kind 4: the
 * pager, enabled only while the image details are expanded, collapses them.
 */
public final class m_2 extends OnBackPressedCallback {
    public final Fragment fragment;
    public final int kind;

    public m_2(Fragment fragment, int kind) {
        // Kind 4 starts disabled and does nothing until something enables it; every other kind
        // starts enabled and catches back presses at once.
        super(kind != 4);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 4:
                ((ImagePagerFragment) this.fragment).getViewModel().setLoading(false);
                return;
            default:
                FragmentKt.findNavController(this.fragment).navigateUp();
        }
    }
}
