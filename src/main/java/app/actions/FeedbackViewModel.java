/*
 * Holds the feedback screen's menu: two action items, send-feedback first and calibrate second,
 * each backed by an ActionReference to this view model. The same read-only list is exposed as
 * items and as the initial value of itemsFlow, and events starts with no value.
 */
package app.actions;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renrirel.capture.R;

import java.util.List;

import config.BuildConfigProvider;
import app.camera.device2.ActionReference;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FeedbackViewModel extends ViewModel {
    public final Context context;
    public final BuildConfigProvider buildConfig;
    public final List items;
    public final Flow itemsFlow;
    public final MutableLiveData events;

    public FeedbackViewModel(Context context, BuildConfigProvider buildConfigProvider) {
        // Null arguments throw here, before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(buildConfigProvider, "buildConfigProvider");
        this.context = context;
        this.buildConfig = buildConfigProvider;
        List list = CollectionsKt.createListBuilder();
        // The numbers passed to ActionReference pick which handler runs; 26 is used for feedback
        // and 27 for calibrate.
        ActionItem feedbackItem = new ActionItem(R.drawable.ic_mail, R.string.send_feedback, new ActionReference(this, 26));
        List builder = list;
        builder.add(feedbackItem);
        builder.add(new ActionItem(R.drawable.ic_calibrate, R.string.action_calibrate, new ActionReference(this, 27)));
        List built;
        // build turns the builder into a read-only list. items and the state flow's first value
        // are the same list instance, so the items cannot change after construction.
        List builtItems = built = CollectionsKt.build(list);
        items = built;
        itemsFlow = (Flow) StateFlowKt.MutableStateFlow(builtItems);
        events = new MutableLiveData();
    }
}
