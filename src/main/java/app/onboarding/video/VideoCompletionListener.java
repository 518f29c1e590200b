/*
 * When the onboarding video plays to its end, marks the fragment not ready, stores the clip's
 * duration as its seek position and lets the fragment bind its touch listener for the stopped
 * player.
 */
package app.onboarding.video;

import android.media.MediaPlayer;

import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;

import checks.Preconditions;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final OnboardingVideoFragment fragment;

    public VideoCompletionListener(OnboardingVideoFragment onboardingVideoFragment) {
        this.fragment = onboardingVideoFragment;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        OnboardingVideoFragment onboardingVideoFragment = this.fragment;
        int i = OnboardingVideoFragment.$stable;
        Preconditions.checkNotNullParameter(onboardingVideoFragment, "this$0");
        Preconditions.checkNotNullExpressionValue(mediaPlayer, "it");
        onboardingVideoFragment.isReady.setValue(Boolean.FALSE);
        // The seek position is set to the full duration, so it points at the end of the clip
        // rather than its start.
        onboardingVideoFragment.seekPosition = mediaPlayer.getDuration();
        onboardingVideoFragment.bindTouchListener(mediaPlayer);
    }
}
