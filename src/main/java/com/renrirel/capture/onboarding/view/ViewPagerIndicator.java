/*
 * MotionLayout that draws a row of page dots plus one selected dot that moves along them. The
 * constructor reads size, margin, spacing and the two backgrounds from styleable attributes.
 * setPagesCount rebuilds the dots and then builds a MotionScene with one transition: its start
 * state pins the selected dot to the parent's start and its end state pins it to the parent's end.
 * pageChangeCallback is created with this view and exposed through getPagerCallback.
 */
package com.renrirel.capture.onboarding.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.MotionScene;
import androidx.constraintlayout.widget.ConstraintSet;

import checks.Preconditions;

import common.UiSupport;





import java.util.ArrayList;

import pager.PageChangeCallback;

import flows.FlowUtils;

public final class ViewPagerIndicator extends MotionLayout {

	/**
	 * Ids of the page dots in start-to-end order; the entry at i - 1 anchors dot i.
	 */
	public final ArrayList indicatorIds;
	public int indicatorSize;
	public int indicatorMargin;
	public int indicatorSpacing;
	public Drawable indicatorBackground;
	public Drawable selectedIndicatorBackground;

	public final PageChangeCallback pageChangeCallback;

	public ViewPagerIndicator(
			Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		indicatorIds = new ArrayList();
		pageChangeCallback = new PageChangeCallback
				(this, 2);
		Preconditions.checkParameterNotNull(context, "context");
		TypedArray typedArray =
				context.obtainStyledAttributes(
						attrs, UiSupport.VIEW_PAGER_INDICATOR, 0, 0);

		Preconditions.checkExpressionNotNull(typedArray,
				"obtainStyledAttributes(s…efStyleAttr, defStyleRes)"
		);

		FlowUtils.requireAttribute(typedArray, 3);
		this.indicatorSize = typedArray.getDimensionPixelSize(3, 0);

		FlowUtils.requireAttribute(typedArray, 1);
		this.indicatorMargin = typedArray.getDimensionPixelSize(1, 0);

		FlowUtils.requireAttribute(typedArray, 2);
		this.indicatorSpacing = typedArray.getDimensionPixelSize(2, 0);

		this.indicatorBackground = FlowUtils.requireDrawable(typedArray, 0);

		this.selectedIndicatorBackground = FlowUtils.requireDrawable(typedArray, 4);

		typedArray.recycle();
	}

	public final void constrainIndicator(ConstraintSet constraintSet, int viewId) {

		// Width comes from indicatorSize and height from indicatorMargin. TOP and BOTTOM (3 and 4)
		// are tied to the parent (0), which centers the dot vertically.
		constraintSet.constrainWidth(viewId, this.indicatorSize);
		constraintSet.constrainHeight(viewId, this.indicatorMargin);
		constraintSet.connect(viewId, 3, 0, 3);
		constraintSet.connect(viewId, 4, 0, 4);
	}

	public final void setPagesCount(int count) {
		// Clearing the views and ids first makes a repeated call replace the old dots instead of
		// adding to them.
		this.removeAllViews();
		this.indicatorIds.clear();
		ConstraintSet mConstraintSet
				= new ConstraintSet();
		View view;
		for(int i = 0; i < count; ++i) {
			view = new View(this.getContext());
			view.setId(View.generateViewId());
			Drawable background = this.indicatorBackground;
			view.setBackground(background);
			this.constrainIndicator(mConstraintSet, view.getId());
			if(i == 0) {
				// The first dot's START (6) is tied to the parent's START.
				mConstraintSet.connect(view.getId(), 6, 0, 6);
			} else {
				// Chain this indicator after the previous one
				int location = view.getId();
				int reference = ((Number)this.indicatorIds.get(i - 1)).intValue();
				int margin = this.indicatorSpacing;
				// Ties this dot's START to the previous dot's END (7) with indicatorSpacing
				// between them. For count 3 the dots start at 0, size + spacing and 2 × (size +
				// spacing) from the parent's start.
				mConstraintSet.connect(location, 6, reference, 7, margin);
			}

			this.indicatorIds.add(Integer.valueOf(view.getId()));
			this.addView(view);
		}

		// Both states are cloned from the same dot layout, so only the selected dot's position
		// differs between them.
		ConstraintSet mConstraintFirst = new ConstraintSet();
		mConstraintFirst.clone(mConstraintSet);
		ConstraintSet mConstraintSecond = new ConstraintSet();
		mConstraintSecond.clone(mConstraintSet);
		// The selected dot is added even when count is 0, in which case the transition moves it
		// over an empty row.
		view = new View(this.getContext());
		view.setId(View.generateViewId());
		Drawable selectedBackground = this.selectedIndicatorBackground;
		view.setBackground(selectedBackground);
		this.constrainIndicator(mConstraintFirst, view.getId());
		mConstraintFirst.connect(view.getId(), 6, 0, 6);
		this.constrainIndicator(mConstraintSecond, view.getId());
		mConstraintSecond.connect(view.getId(), 7, 0, 7);
		this.addView(view);
		// Fresh ids are generated on each call, so a rebuilt scene does not reuse the previous
		// transition or constraint set ids.
		int transitionId = View.generateViewId();
		int constraintFirstId = View.generateViewId();
		int constraintSecondId = View.generateViewId();
		MotionScene transitionScene = new MotionScene(this);
		MotionScene.Transition transition = new MotionScene.Transition(transitionId, transitionScene, constraintFirstId, constraintSecondId);

		transitionScene.setConstraintSet(transition.getStartConstraintSetId(), mConstraintFirst);
		transitionScene.setConstraintSet(transition.getEndConstraintSetId(), mConstraintSecond);
		int id = transition.getId();
		if(id == -1) {
			throw new IllegalArgumentException("The transition must have an id");
		} else {
			int index = -1;
			int i = 0;

			// Replaces a defined transition that has the same id if one exists; otherwise the
			// transition is appended.
			for(int size = transitionScene.getDefinedTransitions().size(); i < size; ++i) {
				if(((MotionScene.Transition)transitionScene.getDefinedTransitions().get(i)).getId() == id) {
					index = i;
					break;
				}
			}

			if(index == -1) {
				transitionScene.getDefinedTransitions().add(transition);
			} else {
				transitionScene.getDefinedTransitions().set(index, transition);
			}

			// The scene is installed before setTransition so the start and end ids resolve against
			// the new constraint sets.
			this.setScene(transitionScene);
			this.setTransition(constraintFirstId, constraintSecondId);
		}
	}

	public final PageChangeCallback getPagerCallback() {
		return this.pageChangeCallback;
	}
}
