/*
 * Rebuilds a container of control views each time a pair of lifecycle owner and setting item
 * arrives. The kind given at construction picks one of two behaviours. Kind 0 uses a
 * ButtonPanelBinding and a CaptureControlsFragment: it inflates a two-slider layout and passes
 * each slider to bindSlider with the item's primary and secondary control. Every other kind uses a
 * SplitFrameBinding and a CurrentCaptureControlValueFragment: it inflates a value bubble with an
 * auto button and ties them to the item's widget. Both paths start a delayed transition and clear
 * the container before anything else, so a null item leaves the container empty.
 */
package app.capture.controls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import app.flow.ColorInterpolator;
import bundle.CaptureStateBundle;
import checks.Preconditions;
import com.renrirel.capture.R;
import com.renrirel.capture.ui.fragments.CaptureControlsFragment;
import com.renrirel.capture.ui.fragments.CurrentCaptureControlValueFragment;
import com.renrirel.capture.ui.view.CheckableImageView;
import com.renrirel.capture.ui.view.ControlSlider;
import com.renrirel.capture.ui.view.ValueBubbleView;
import com.renrirel.extensions.ui.fragment.base.BaseFragment;
import config.ConfigSelector;
import app.ui.binding.ButtonPanelBinding;
import app.ui.binding.SplitFrameBinding;
import widgets.ControlModel;
import ui.control.ControlWidget;
import ui.control.SettingWidgetItem;
import ui.control.ToggleControlModel;
import ui.control.ValueModel;
import settings.ValuesControlModel;
import tasks.ComposeState;
import app.prefs.MathUtils;

public final class CaptureControlsObserver implements Observer {
    /**
     * The binding and fragment must match the kind. Kind 0 needs a ButtonPanelBinding and a
     * CaptureControlsFragment, and every other kind needs a SplitFrameBinding and a
     * CurrentCaptureControlValueFragment. Otherwise the casts in onChanged throw
     * ClassCastException.
     */
    public CaptureControlsObserver(Object binding, androidx.transition.AutoTransition transition, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.transition = transition;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch(this.kind) {
            case 0: {
                ButtonPanelBinding c = (ButtonPanelBinding)this.binding;
                androidx.transition.AutoTransition sliderTransition = this.transition;
                CaptureControlsFragment controlsFragment = (CaptureControlsFragment)this.fragment;
                CaptureStateBundle state = (CaptureStateBundle)obj;
                int requestCode = CaptureControlsFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(c, "$this_bind");
                Preconditions.checkParameterIsNotNull(sliderTransition, "$sliderTransition");
                Preconditions.checkParameterIsNotNull(controlsFragment, "this$0");
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner)state.first;
                SettingWidgetItem item = (SettingWidgetItem)state.second;
                // The delayed transition starts before removeAllViews, so removing the old sliders
                // and adding new ones animate as one change.
                androidx.transition.TransitionManager.beginDelayedTransition((FrameLayout)c.slidersContainer, sliderTransition);
                ((FrameLayout)c.slidersContainer).removeAllViews();
                // A null item means there is nothing to show, so the container stays empty after
                // the clear above.
                if (item != null) {
                    LayoutInflater inflater = controlsFragment.getLayoutInflater();
                    ViewGroup container = (FrameLayout)c.slidersContainer;
                    // The layout is inflated with attachToParent false and then added by hand, so
                    // the returned view is the layout root that the child lookups search, not the
                    // container.
                    View view = inflater.inflate(R.layout.capture_controls_sliders, container, false);
                    container.addView(view);
                    // The bottom slider is looked up first. If it is missing, control skips this
                    // block and reaches the throw below without looking up the top slider.
                    ControlSlider bottomSlider = (ControlSlider)ViewBindings.findChildViewById(view, R.id.bottom_slider);
                    if (bottomSlider != null) {
                        ConstraintLayout layout = (ConstraintLayout)view;
                        ControlSlider topSlider = (ControlSlider)ViewBindings.findChildViewById(view, R.id.top_slider);
                        // A layout that lacks the top slider fails here with the resource name of
                        // the missing id.
                        if (topSlider == null) {
                            String resourceName = view.getResources().getResourceName(R.id.top_slider);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }

                        // The top slider gets primaryControl and the bottom slider gets
                        // secondaryControl. Both are observed with the owner taken from the
                        // bundle.
                        controlsFragment.bindSlider(topSlider, lifecycleOwner, item.primaryControl);
                        controlsFragment.bindSlider(bottomSlider, lifecycleOwner, item.secondaryControl);
                        return;
                    }

                    String resourceName = view.getResources().getResourceName(R.id.bottom_slider);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                return;
            }
            // Every kind other than 0 lands here and casts to the split-frame types.
            default: {
                SplitFrameBinding c0 = (SplitFrameBinding)this.binding;
                androidx.transition.AutoTransition localTransition = this.transition;
                androidx.fragment.app.Fragment fragment = (CurrentCaptureControlValueFragment)this.fragment;
                CaptureStateBundle state = (CaptureStateBundle)obj;
                int requestCode = CurrentCaptureControlValueFragment.REQUEST_CODE;
                Preconditions.checkParameterIsNotNull(c0, "$this_onViewBound");
                Preconditions.checkParameterIsNotNull(localTransition, "$transition");
                Preconditions.checkParameterIsNotNull(fragment, "this$0");
                androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner)state.first;
                SettingWidgetItem item = (SettingWidgetItem)state.second;
                // Unlike kind 0, the transition starts on the root rather than on the frame being
                // refilled. Layout shifts across the whole split frame therefore animate, while
                // only sideFrame's children are replaced.
                androidx.transition.TransitionManager.beginDelayedTransition(c0.root, localTransition);
                c0.sideFrame.removeAllViews();
                // Both a non-null item and a non-null widget are needed before anything is
                // inflated. In any other case sideFrame stays empty.
                if (item != null) {
                    ControlWidget widget = item.widget;
                    if (widget != null) {
                        LayoutInflater inflater = fragment.getLayoutInflater();
                        ViewGroup sideFrame = c0.sideFrame;
                        View view = inflater.inflate(R.layout.current_capture_control_content, sideFrame, false);
                        sideFrame.addView(view);
                        CheckableImageView checkableImageView = (CheckableImageView) ViewBindings.findChildViewById(view, R.id.autoControlBtn);
                        if (checkableImageView != null) {
                            ValueBubbleView bubble = (ValueBubbleView) ViewBindings.findChildViewById(view, R.id.bubble);
                            if (bubble != null) {
                                ConstraintLayout layout = (ConstraintLayout) view;
                                ToggleControlModel autoControl = widget.autoControl;
                                // The auto button is passed to setVisible with true only when the
                                // widget has an autoControl. Its checked and enabled bindings are
                                // set up only in that same case.
                                MathUtils.setVisible(checkableImageView, autoControl != null);
                                if (autoControl != null) {
                                    ColorInterpolator.bindChecked(checkableImageView, lifecycleOwner, autoControl.checked);
                                    MathUtils.bindEnabled(checkableImageView, lifecycleOwner, autoControl.enabled);
                                }
                                ControlModel controlModel = widget.value;
                                // The bubble state is turned into an observable by toFlow and
                                // observed for as long as lifecycleOwner lives.
                                ComposeState.toFlow(controlModel.getBubbleState()).observe(lifecycleOwner, new androidx.lifecycle.n_2(bubble, 4));
                                TextView valueText = bubble.getValue1();
                                Context bubbleContext = bubble.getContext();
                                // Both value text views take the same colour state list from
                                // getTextColorRes, resolved through the bubble's own context.
                                valueText.setTextColor(bubbleContext.getColorStateList(controlModel.getTextColorRes()));
                                valueText = bubble.getValue2();
                                Context bubbleContext1 = bubble.getContext();
                                valueText.setTextColor(bubbleContext1.getColorStateList(controlModel.getTextColorRes()));
                                // The value fields get true only when the model is a
                                // ValuesControlModel. Any other ControlModel passes false.
                                bubble.setHasValuesVisible(controlModel instanceof ValuesControlModel);
                                // The first name and value pair is always bound. The second pair
                                // is bound only when getSecondaryValue returns non-null, so with a
                                // single value the second pair is left untouched.
                                ConfigSelector.bind(controlModel.getPrimaryValue(), lifecycleOwner, bubble.getName1(), bubble.getValue1());
                                ValueModel secondaryValue = controlModel.getSecondaryValue();
                                if (secondaryValue != null) {
                                    ConfigSelector.bind(secondaryValue, lifecycleOwner, bubble.getName2(), bubble.getValue2());
                                }
                                return;
                            }

                            String resourceName = view.getResources().getResourceName(R.id.bubble);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }

                        String resourceName = view.getResources().getResourceName(R.id.autoControlBtn);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }

                return;
            }
        }

    }

    /**
     * Its type depends on kind. It is cast in onChanged, never here.
     */
    public final Object binding;
    public final androidx.transition.AutoTransition transition;
    public final BaseFragment fragment;

    /**
     * Chooses the branch in onChanged. Only 0 is special, and every other value takes the
     * split-frame path.
     */
    public final int kind;
}
