/*
 * Completes a seek on the onboarding video. When the player reports the seek done, it stores the
 * position on the fragment, sets isReady to the opposite of paused, and chooses how touches are
 * handled. A paused seek hands the player to the fragment's bindTouchListener. Otherwise, taps on
 * the video toggle playback through PlayPauseAction, and playback starts only if the fragment is
 * at least RESUMED.
 */
package app.onboarding.video;

import android.media.MediaPlayer;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;

import checks.Preconditions;

import onboarding.VideoPageBinding;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final OnboardingVideoFragment fragment;
    public final boolean paused;
    public final long position;

    public SeekCompleteListener(OnboardingVideoFragment onboardingVideoFragment, long position, boolean paused) {
        this.fragment = onboardingVideoFragment;
        this.position = position;
        this.paused = paused;
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        OnboardingVideoFragment onboardingVideoFragment = this.fragment;
        long position = this.position;
        boolean paused = this.paused;
        int i = OnboardingVideoFragment.$stable;
        Preconditions.checkNotNullParameter(onboardingVideoFragment, "this$0");
        onboardingVideoFragment.seekPosition = position;
        onboardingVideoFragment.isReady.setValue(!paused);
        Preconditions.checkNotNullExpressionValue(mediaPlayer, "player");
        if (paused) {
            onboardingVideoFragment.bindTouchListener(mediaPlayer);
        } else {
            // If the binding or its video view is null, no touch listener is set, but the start
            // check below still runs.
            VideoPageBinding binding = (VideoPageBinding) onboardingVideoFragment.binding;
            if (binding != null) {
                View videoView = binding.video;
                if (videoView != null) {
                    PlayPauseAction action = new PlayPauseAction(mediaPlayer, onboardingVideoFragment);
                    videoView.setOnTouchListener(new ForwardingTouchListener(action, 0));
                }
            }
        }
        // Both conditions must hold: a seek that ends while the fragment is below RESUMED does not
        // start playback, and a paused seek never does.
        if (onboardingVideoFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !paused) {
            mediaPlayer.start();
        }
    }
}
