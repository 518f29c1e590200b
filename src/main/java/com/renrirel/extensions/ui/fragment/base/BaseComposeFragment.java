/*
 * Base for dagger.android fragments whose whole screen is drawn with Compose. onCreateView builds
 * a full-size ComposeView and installs a window insets listener built around a MutableInsets
 * holder. It then sets the view's content to a composable lambda whose body is constructed from
 * that same holder and this fragment. Subclasses implement Content.
 */
package com.renrirel.extensions.ui.fragment.base;

import androidx.core.view.ViewCompat;
import views.ViewSupport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import dagger.android.support.DaggerFragment;

import androidx.compose.runtime.Composer;

import attach.InsetsAttachListener;

import java.util.WeakHashMap;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.insets.MutableInsets;

import callbacks.InsetsCallback;

import app.functions.SwitchLambda;

import checks.Preconditions;

public abstract class BaseComposeFragment extends DaggerFragment {
    public abstract void Content(Composer composeContext, int i);

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkNotNullParameter(layoutInflater, "inflater");
        ComposeView composeView = new ComposeView(requireContext());
        // -1 for both sizes is MATCH_PARENT, so the view fills its container.
        composeView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        InsetsAttachListener attachListener = new InsetsAttachListener(1);
        MutableInsets mutableInsets = new MutableInsets();
        InsetsCallback insetsCallback = new InsetsCallback(mutableInsets, 19);
        WeakHashMap viewMap = ViewSupport.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(composeView, insetsCallback);
        composeView.addOnAttachStateChangeListener(attachListener);
        // If the view is already attached, insets are requested at once, so the new listener gets
        // a pass without waiting for another dispatch.
        if (composeView.isAttachedToWindow()) {
            composeView.requestApplyInsets();
        }
        // The composable is created once here, and update sets the body it runs when composed.
        ComposableLambdaImpl content = new ComposableLambdaImpl(1730787261, true, null);
        content.update(new SwitchLambda(mutableInsets, this, 12));
        composeView.setContent((kotlin.jvm.functions.Function2) content);
        return composeView;
    }
}
