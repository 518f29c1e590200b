/*
 * Binds one video page of the onboarding pager. onBindingReady finds the OutroItem whose id equals
 * the itemId navigation argument and sets the video source and texts. It also attaches prepared
 * and completion listeners, observes isReady with the view lifecycle, and starts a position poller
 * while the fragment is resumed. seekPosition is the shared resume point that the lifecycle
 * observer passes to seekPlayer. If no item matches, NoSuchElementException is thrown.
 */
package com.renrirel.capture.onboarding.fragments;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.n_2;
import androidx.lifecycle.MutableLiveData;

import androidx.viewbinding.ViewBinding;

import app.calibration2.ViewModelFactory;

import checks.Preconditions;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import onboarding.VideoPageBinding;

import kotlin.jvm.functions.Function1;

import functions.IndexedSupplier;

import runtime.ClassRefs;
import helpers.NavHelper;

import app.flow2.OnboardingViewModel;
import app.flow2.OutroItem;
import app.flow2.PagerItem;

import lazyinit.SafeLazy;

import androidx.navigation.NavArgsLazy;

import androidx.navigation.Navigator;

import app.onboarding.video.ForwardingTouchListener;
import app.onboarding.video.OnboardingVideoFragmentArgs;
import app.onboarding.video.PlayPauseAction;
import app.onboarding.video.SeekCompleteListener;
import app.onboarding.video.VideoCompletionListener;
import app.onboarding.video.VideoItemBindingFactory;
import app.onboarding.video.VideoPositionPoller;
import app.onboarding.video.VideoPreparedListener;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class OnboardingVideoFragment
	extends BaseFragment<VideoPageBinding> {
	public static final int $stable = 0;
	public final SafeLazy itemsLazy;
	public final NavArgsLazy viewModelDelegate;
	/**
	 * Starts as false; observed in onBindingReady, where each value goes to an observer built with
	 * the binding.
	 */
	public final MutableLiveData isReady;
	public factories.ViewModelFactory viewHelper;
	/**
	 * Playback position in milliseconds, read on resume and passed to seekPlayer.
	 */
	public long seekPosition;

	public OnboardingVideoFragment() {
		super(VideoItemBindingFactory.INSTANCE);

		IndexedSupplier supplier = new IndexedSupplier(this, 28);
		ViewModelFactory factory
				= new ViewModelFactory(this, supplier, 2);
		this.itemsLazy = new SafeLazy(factory);
		this.viewModelDelegate = new NavArgsLazy(
				ClassRefs.of(OnboardingVideoFragmentArgs.class),
				(Function0) this::requireArguments
		);
		this.isReady = new MutableLiveData(Boolean.FALSE);
	}

	public static final void seekPlayer(
			OnboardingVideoFragment fragment, final MediaPlayer player, final long position) {
		Objects.requireNonNull(fragment);
		// A position equal to the duration is the end of the clip, and the seek there is moved
		// back 500 ms. For duration 12000 and position 12000 the player seeks to 11500 with
		// lastFrame true; for position 4000 it seeks to 4000 with lastFrame false.
		boolean lastFrame = position == ((long) player.getDuration());
		long seekTo = lastFrame
				? position - 500
				: position;
		// Mode 3 is MediaPlayer.SEEK_CLOSEST, which seeks to the nearest frame rather than to a
		// sync frame.
		player.seekTo(seekTo, 3);
		// The listener is built with the original position rather than seekTo, together with the
		// lastFrame flag.
		player.setOnSeekCompleteListener(
				new SeekCompleteListener(fragment, position, lastFrame)
		);
	}

	@Override public final void onBindingReady(
			ViewBinding viewBinding) {
		VideoPageBinding binding = (VideoPageBinding) viewBinding;
		Preconditions.checkParameterNotNull(binding,
				"<this>"
		);
		Iterator
				iterator
				= ((OnboardingViewModel) itemsLazy.getValue()).items.iterator();

		while (iterator.hasNext()) {
			Object next;
			Object item = next
					= iterator.next();
			if (Preconditions.areEqual(((PagerItem) next).getId(),
							((OnboardingVideoFragmentArgs) viewModelDelegate.getValue()).itemId
					)

			) {
				// The match must be an OutroItem; any other PagerItem type fails here with
				// ClassCastException.
				OutroItem outroItem = (OutroItem) item;

				binding.video.setVideoURI(outroItem.videoUri);

				binding.subtitle.setText(outroItem.titleRes);

				TextView textView = binding.title;
				Function1
						text = outroItem.text;
				Context context = textView.getContext();

				Preconditions.checkExpressionNotNull(context, "text.context");
				textView.setText(

						((CharSequence) text.invoke(context)));

				binding.video.setOnPreparedListener(
						new VideoPreparedListener(this, binding)
				);

				binding.video.setOnCompletionListener(
						new VideoCompletionListener(this)
				);

				// Observing with the view lifecycle owner removes the observer when the view is
				// destroyed, so a recreated view does not keep observers from an earlier binding.
				isReady.observe(getViewLifecycleOwner(), new n_2(binding, 1));

				// launchWhenResumed runs the poller only while the lifecycle is at least resumed,
				// and suspends it otherwise.
				NavHelper.lifecycleScope(this).launchWhenResumed(

						(scope, continuation) -> new VideoPositionPoller(this, binding).poll(scope, continuation));
				// The first match wins; later items with the same id are ignored.
				return;
			}
		}
		throw new NoSuchElementException(
				"Collection contains no element matching the predicate.");
	}

	/**
	 * Attaches play and pause touch handling for the given player. It does nothing when the
	 * binding or its video view is absent.
	 */
	public final void bindTouchListener(final MediaPlayer player) {
		VideoPageBinding binding = (VideoPageBinding) (this.binding);
		if (binding != null) {
			View videoView = binding.video;
			if (videoView != null) {
				PlayPauseAction playPauseAction = new PlayPauseAction(this, player);
				videoView.setOnTouchListener(new ForwardingTouchListener(playPauseAction, 0));
			}
		}
	}
}
