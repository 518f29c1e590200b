package app.actions;

import android.content.Context;

import androidx.lifecycle.s1;
import androidx.lifecycle.z0_2;

import com.renrirel.capture.R;

import java.util.List;

import config.BuildConfigProvider;
import lambdas.ViewModelCallback;

/**
 * Offers feedback and calibration actions as a fixed list and as a flow.
 */
public final class FeedbackViewModel extends s1 {
    public final Context context;
    public final BuildConfigProvider buildConfigProvider;
    public final bh.a_2 items;
    public final zh.s1 itemsFlow;
    public final z0_2 events;

    public FeedbackViewModel(Context context, BuildConfigProvider buildConfigProvider) {
        xf.b_2.z(context, "context");
        xf.b_2.z(buildConfigProvider, "buildConfigProvider");
        super();
        this.context = context;
        this.buildConfigProvider = buildConfigProvider;
        List list = ki.k_2.r();
        // The numbers passed to ViewModelCallback pick which handler runs; 26 is used for feedback
        // and 27 for calibrate.
        ActionItem feedbackItem = new ActionItem(R.drawable.ic_mail, R.string.send_feedback, new ViewModelCallback(this, 26));
        bh.a_2 builder = (bh.a_2) list;
        builder.add(feedbackItem);
        builder.add(new ActionItem(R.drawable.ic_calibrate, R.string.action_calibrate, new ViewModelCallback(this, 27)));
        List built;
        // The builder is finished before it is exposed, and both items and the flow use the built
        // list.
        List builtItems = built = ki.k_2.d(list);
        items = (bh.a_2) built;
        itemsFlow = (zh.s1) pg.e.Q(builtItems);
        events = new z0_2();
    }
}
