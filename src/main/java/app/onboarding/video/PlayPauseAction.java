/*
 * No-argument action tied to an onboarding video fragment and its MediaPlayer, with two behaviours
 * chosen by the constructor used. Mode 0 pauses a playing player or starts a stopped one, then
 * publishes the resulting playing state to the fragment's isReady. Mode 1 asks the fragment to
 * seek the player back to position 0.
 */
package app.onboarding.video;

import android.media.MediaPlayer;

import com.renrirel.capture.onboarding.fragments.OnboardingVideoFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PlayPauseAction extends Lambda implements Function0 {
    public final OnboardingVideoFragment fragment;
    // 0 toggles playback, 1 restarts the video from the beginning
    public final int mode;
    public final MediaPlayer player;

    /**
     * Argument order picks the mode: player first gives mode 0.
     */
    public PlayPauseAction(MediaPlayer mediaPlayer, OnboardingVideoFragment onboardingVideoFragment) {
        super(0);
        this.mode = 0;
        this.player = mediaPlayer;
        this.fragment = onboardingVideoFragment;
    }

    /**
     * Fragment first gives mode 1.
     */
    public PlayPauseAction(OnboardingVideoFragment onboardingVideoFragment, MediaPlayer mediaPlayer) {
        super(0);
        this.mode = 1;
        this.fragment = onboardingVideoFragment;
        this.player = mediaPlayer;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Both branches call togglePlayback, which does its own switch on mode.
        switch (this.mode) {
            case 0:
                togglePlayback();
                return Unit.INSTANCE;
            default:
                togglePlayback();
                return Unit.INSTANCE;
        }
    }

    public final void togglePlayback() {
        switch (this.mode) {
            case 0:
                if (this.player.isPlaying()) {
                    this.player.pause();
                } else {
                    this.player.start();
                }
                // isReady is read back from the player after the call, so it reports the player's
                // actual state.
                this.fragment.isReady.setValue(Boolean.valueOf(this.player.isPlaying()));
                return;
            default:
                OnboardingVideoFragment.seekPlayer(this.fragment, this.player, 0);
                return;
        }
    }
}
