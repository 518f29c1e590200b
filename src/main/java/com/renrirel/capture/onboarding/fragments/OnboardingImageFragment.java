/*
 * Binds one image page of the onboarding pager. When the view binding is ready, it scans the
 * OnboardingViewModel's items for the one whose id equals the itemId navigation argument. It then
 * fills the image, subtitle and title views from that item, and the title text is produced by a
 * function of the view's Context. If no item matches, NoSuchElementException is thrown.
 */
package com.renrirel.capture.onboarding.fragments;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import androidx.viewbinding.ViewBinding;

import app.calibration2.ViewModelFactory;

import checks.Preconditions;

import com.renrirel.extensions.ui.fragment.base.BaseFragment;

import onboarding.OnboardingPageBinding;

import kotlin.jvm.functions.Function1;

import functions.IndexedSupplier;

import runtime.ClassRefs;

import app.flow2.ImagePagerItem;
import app.flow2.OnboardingViewModel;
import app.flow2.PagerItem;

import lazyinit.SafeLazy;

import androidx.navigation.NavArgsLazy;

import androidx.navigation.Navigator;

import app.onboarding.video.ImageItemBindingFactory;
import app.onboarding.video.OnboardingImageFragmentArgs;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class OnboardingImageFragment
	extends BaseFragment<OnboardingPageBinding> {

	public factories.ViewModelFactory viewHelper;

	/**
	 * Its value is cast to OnboardingViewModel, whose items list is the source searched in
	 * onBindingReady.
	 */
	public final SafeLazy itemsLazy;

	/**
	 * Holds the navigation arguments parsed from requireArguments, so the fragment must have
	 * arguments set before onBindingReady reads them, or requireArguments throws.
	 */
	public final NavArgsLazy viewModelDelegate;

	public OnboardingImageFragment() {
		super(ImageItemBindingFactory.INSTANCE);
		IndexedSupplier supplier = new IndexedSupplier(this, 27);
		ViewModelFactory factory
				= new ViewModelFactory(this, supplier, 1);
		itemsLazy = new SafeLazy(factory);
		viewModelDelegate = new NavArgsLazy(
				ClassRefs.of(
						OnboardingImageFragmentArgs.class
				), (Function0) this::requireArguments);
	}

	@Override public final void onBindingReady(
			ViewBinding viewBinding) {
		OnboardingPageBinding binding = (OnboardingPageBinding) viewBinding;
		Preconditions.checkParameterNotNull(binding,

		"<this>");
		Iterator iterator
				= ((OnboardingViewModel) itemsLazy.getValue()).items.iterator();
		while (iterator.hasNext()) {
			Object next;
			Object item = next = iterator.next();
			if (Preconditions.areEqual(((PagerItem) next).getId(),
							((OnboardingImageFragmentArgs) viewModelDelegate.getValue()).itemId
					)

			) {
				// The matching item must be an ImagePagerItem; a match of any other PagerItem type
				// fails here with ClassCastException.
				ImagePagerItem imagePagerItem = (ImagePagerItem) item;

				binding.image.setImageResource(imagePagerItem.img);

				binding.subtitle.setText(imagePagerItem.title);

				TextView textView = binding.title;
				Function1
						text = imagePagerItem.text;
				// The text is built from the TextView's own Context, so resources resolve with
				// that view's configuration.
				Context context = textView.getContext();

				Preconditions.checkExpressionNotNull(context, "text.context");
				textView.setText(

						((CharSequence) text.invoke(context)));
				// Returns at the first match, so when ids are duplicated only the earliest item is
				// shown.
				return;
			}
		}
		throw new NoSuchElementException(
				"Collection contains no element matching the predicate.");
	}
}
