package app.actions;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renrirel.capture.R;

import java.util.List;

import config.BuildConfigProvider;
import lambdas.ViewModelCallback;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Offers feedback and calibration actions as a fixed list and as a flow.
 */
public final class FeedbackViewModel extends ViewModel {
    public final Context context;
    public final BuildConfigProvider buildConfigProvider;
    public final bh.a_2 items;
    public final Flow itemsFlow;
    public final MutableLiveData events;

    public FeedbackViewModel(Context context, BuildConfigProvider buildConfigProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(buildConfigProvider, "buildConfigProvider");
        super();
        this.context = context;
        this.buildConfigProvider = buildConfigProvider;
        List list = CollectionsKt.createListBuilder();
        // The numbers passed to ViewModelCallback pick which handler runs; 26 is used for feedback
        // and 27 for calibrate.
        ActionItem feedbackItem = new ActionItem(R.drawable.ic_mail, R.string.send_feedback, new ViewModelCallback(this, 26));
        bh.a_2 builder = (bh.a_2) list;
        builder.add(feedbackItem);
        builder.add(new ActionItem(R.drawable.ic_calibrate, R.string.action_calibrate, new ViewModelCallback(this, 27)));
        List built;
        // The builder is finished before it is exposed, and both items and the flow use the built
        // list.
        List builtItems = built = CollectionsKt.build(list);
        items = (bh.a_2) built;
        itemsFlow = (Flow) StateFlowKt.MutableStateFlow(builtItems);
        events = new MutableLiveData();
    }
}
