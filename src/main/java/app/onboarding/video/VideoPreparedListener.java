/*
 * Delays the fragment's video setup until the MediaPlayer is prepared. At that point it adds an
 * observer to the fragment's view lifecycle. The observer is built from the fragment, the prepared
 * player, the binding's VideoView and that lifecycle. This listener does nothing else, so all
 * further setup runs through the observer.
 */
package app.onboarding.video;

import android.media.MediaPlayer;
import android.widget.VideoView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;
import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment$initialize$1;

import checks.Preconditions;

import onboarding.VideoPageBinding;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final OnboardingVideoFragment fragment;
    public final VideoPageBinding binding;

    public VideoPreparedListener(OnboardingVideoFragment onboardingVideoFragment, VideoPageBinding videoPageBinding) {
        this.fragment = onboardingVideoFragment;
        this.binding = videoPageBinding;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        OnboardingVideoFragment onboardingVideoFragment = this.fragment;
        VideoPageBinding videoPageBinding = this.binding;
        int i = OnboardingVideoFragment.$stable;
        Preconditions.checkNotNullParameter(onboardingVideoFragment, "this$0");
        Preconditions.checkNotNullParameter(videoPageBinding, "$this_onViewBound");
        VideoView videoView = videoPageBinding.video;
        Preconditions.checkNotNullExpressionValue(videoView, "video");
        Preconditions.checkNotNullExpressionValue(mediaPlayer, "it");
        // The view's lifecycle is used instead of the fragment's, so the observer follows the
        // lifetime of the fragment's view.
        LifecycleOwner viewLifecycleOwner = onboardingVideoFragment.getViewLifecycleOwner();
        // The cast requires the view lifecycle to be a LifecycleRegistry; the same registry is
        // also passed into the observer.
        LifecycleRegistry lifecycle = (LifecycleRegistry) viewLifecycleOwner.getLifecycle();
        Preconditions.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
        lifecycle.addObserver(new OnboardingVideoFragment$initialize$1(onboardingVideoFragment, mediaPlayer, videoView, lifecycle));
    }
}
