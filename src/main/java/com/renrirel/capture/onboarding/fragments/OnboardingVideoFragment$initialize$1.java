package com.renrirel.capture.onboarding.fragments;

import android.media.MediaPlayer;
import android.widget.VideoView;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.l0_2;

/**
 * Restores the saved video position, pauses playback and stops it along the lifecycle.
 */
public final class OnboardingVideoFragment$initialize$1 implements k_2 {
	public final VideoView videoView;
	public final  OnboardingVideoFragment fragment;
	public final b0_2 lifecycleObserver;
	public final MediaPlayer player;

	/**
	 * Seeks to the saved seekPosition through seekPlayer, so a saved end position gets the same
	 * 500 ms back-off.
	 */
	@Override
	public final void b(final l0_2 owner) {
		OnboardingVideoFragment fragment = this.fragment;
		OnboardingVideoFragment.seekPlayer(fragment,
				player,

				fragment.seekPosition
		);
	}

	/**
	 * Playback is stopped before this object is handed to lifecycleObserver.b.
	 */
	@Override
	public final void k(l0_2 owner) {
		videoView.stopPlayback();

		lifecycleObserver.b(this);
	}

	public OnboardingVideoFragment$initialize$1(
			OnboardingVideoFragment fragment, MediaPlayer player, VideoView videoView, b0_2 lifecycleObserver) {

		this.fragment = fragment;
		this.player = player;
		this.videoView = videoView;
		this.lifecycleObserver = lifecycleObserver;
	}

	/**
	 * Pauses only while playing; in any other player state this does nothing.
	 */
	@Override public final void g(l0_2 owner) {
		if (player.isPlaying()) {
			player.pause();
		}
	}
}
