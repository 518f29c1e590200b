/*
 * One Observer class with a kind switch, so each screen binds its LiveData through a single class.
 * target is cast to the binding or adapter that its kind expects, and value to a Boolean, a
 * SettingState or a List. Any kind not listed, including 9, falls through to the pager branch.
 */
package androidx.lifecycle;

import java.util.List;

import android.view.View;

import databinding.FragmentImageBinding;
import databinding.PagerBinding;
import onboarding.VideoPageBinding;
import picker.ThemePagerAdapter;
import app.ui.binding.SettingBinding;
import ui.control.SettingState;

/**
 * Observers of the gallery's pager and image pages and of the onboarding video page; kind picks
 * one. Kind 1 follows whether the onboarding video plays: its state image shows a play sign while
 * the video is paused and hides while it plays. Kind 7 hands the images to
 * the pager adapter; kinds 8 and 9 follow whether the image details are expanded: the page's
 * motion layout moves to the expanded or collapsed state, and the pager stops swiping while they
 * are open.
 */
public final class n_2 implements Observer {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 1: {
                VideoPageBinding binding = (VideoPageBinding) this.target;
                // For this kind, value must be a non-null Boolean; unboxing null throws.
                if (((Boolean) value).booleanValue()) {
                    // INVISIBLE keeps the image's space in the layout, so nothing on the page
                    // shifts while the video plays.
                    binding.image.setVisibility(View.INVISIBLE);
                } else {
                    binding.image.setImageResource(android.R.drawable.ic_media_play);
                    binding.image.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 5:
                // The setting row's icon follows the setting's state (available, selected, auto).
                ((SettingBinding) this.target).icon.setState((SettingState) value);
                return;
            case 7:
                ((ThemePagerAdapter) this.target).submitList((List) value);
                return;
            case 8: {
                FragmentImageBinding binding = (FragmentImageBinding) this.target;
                if (((Boolean) value).booleanValue()) {
                    // Repeating the same value only asks for the state the motion layout is
                    // already in.
                    binding.root.transitionToEnd();
                } else {
                    binding.root.transitionToStart();
                }
                return;
            }
            default:
                ((PagerBinding) this.target).viewPager.setUserInputEnabled(!((Boolean) value).booleanValue());
        }
    }
}
