/*
 * Ties one MediaPlayer and its VideoView to a lifecycle. Each resume seeks the player to the
 * fragment's current seekPosition through OnboardingVideoFragment.seekPlayer, each pause stops a
 * player only if it is playing, and destroy stops the view's playback.
 */
package com.renrirel.capture.onboarding.fragments;

import android.media.MediaPlayer;
import android.widget.VideoView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Restores the saved video position, pauses playback and stops it along the lifecycle.
 */
public final class OnboardingVideoFragment$initialize$1 implements DefaultLifecycleObserver {
	public final VideoView videoView;
	public final  OnboardingVideoFragment fragment;
	public final LifecycleRegistry lifecycleObserver;
	public final MediaPlayer player;

	@Override
	public final void onResume(final LifecycleOwner owner) {
		OnboardingVideoFragment fragment = this.fragment;
		OnboardingVideoFragment.seekPlayer(fragment,
				player,

				fragment.seekPosition
		);
	}

	@Override
	public final void onDestroy(LifecycleOwner owner) {
		videoView.stopPlayback();

		// Unregisters itself so the registry no longer holds this observer, or its player and
		// view, after destroy.
		lifecycleObserver.removeObserver(this);
	}

	public OnboardingVideoFragment$initialize$1(
			OnboardingVideoFragment fragment, MediaPlayer player, VideoView videoView, LifecycleRegistry lifecycleObserver) {

		this.fragment = fragment;
		this.player = player;
		this.videoView = videoView;
		this.lifecycleObserver = lifecycleObserver;
	}

	@Override public final void onPause(LifecycleOwner owner) {
		// Checking isPlaying first avoids calling pause on a player that is not playing.
		if (player.isPlaying()) {
			player.pause();
		}
	}
}
