/*
 * Click handling for an ImagePagerFragment, selected by kind. Kind 0 acts on the controller from
 * findNavController. When g() is not 1 it calls n(). When g() is 1 it may build an intent from the
 * launching activity's deep-link extras, call c() on the builder's result and finish the activity.
 * Any other kind expands the info panel through the view model.
 */
package app.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;

import java.util.ArrayList;
import java.util.List;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePagerClickListener implements View.OnClickListener {
    public final int kind;
    public final ImagePagerFragment fragment;

    @Override
    public final void onClick(View view) {
        // i is the running index into the stored argument bundles in the rebuild loop further
        // down. Only that loop reads it.
        int i = 0;
        switch (this.kind) {
            case 0:
                ImagePagerFragment fragment = this.fragment;
                int requestCode = ImagePagerFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                s3.d0 navController = FragmentKt.findNavController(fragment);
                // Only a g() value of 1 takes the longer path below. Every other value falls
                // through to n() at the end.
                if (navController.g() == 1) {
                    Activity activity = navController.b;
                    Bundle bundle = null;
                    Intent intent = activity != null ? activity.getIntent() : null;
                    // intArray is null when there is no activity, no intent, no extras, or no
                    // deep-link IDs key. Each of those cases takes the parent-walk branch.
                    int[] intArray = (intent == null || (bundle = intent.getExtras()) == null) ? null : bundle.getIntArray("android-support-nav:controller:deepLinkIds");
                    if (intArray == null) {
                        // Walks up from the current destination through u. id holds the previous
                        // node's A, and the walk stops at the first parent whose E differs from
                        // it. For example, a child with A=5 and a parent with E=5 keeps climbing,
                        // while a parent with E=7 stops there. If the top is reached with no
                        // mismatch, the click does nothing.
                        s3.y_2 navDestination = navController.f();
                        Intrinsics.checkNotNull(navDestination);
                        int id = navDestination.A;
                        for (s3.b0_2 navGraph = navDestination.u; navGraph != null; navGraph = navGraph.u) {
                            if (navGraph.E != id) {
                                // bundle2 collects the extras for the new intent. It gets the
                                // activity's intent, and any bundle from a match found by graph
                                // c's i(), only when that intent has a data URI.
                                Bundle bundle2 = new Bundle();
                                Activity activity2 = navController.b;
                                if (activity2 != null && activity2.getIntent() != null) {
                                    Activity activity3 = navController.b;
                                    Intrinsics.checkNotNull(activity3);
                                    if (activity3.getIntent().getData() != null) {
                                        Activity activity4 = navController.b;
                                        Intrinsics.checkNotNull(activity4);
                                        bundle2.putParcelable("android-support-nav:controller:deepLinkIntent", activity4.getIntent());
                                        s3.b0_2 navGraph2 = navController.c;
                                        Intrinsics.checkNotNull(navGraph2);
                                        Activity activity5 = navController.b;
                                        Intrinsics.checkNotNull(activity5);
                                        Intent intent2 = activity5.getIntent();
                                        Intrinsics.checkNotNullExpressionValue(intent2, "activity!!.intent");
                                        s3.x_2 match = navGraph2.i(new f.d_2(intent2));
                                        if (match != null) {
                                            bundle2.putAll(match.t.b(match.u));
                                        }
                                    }
                                }
                                // The builder gets the stopping parent's A as its single entry. w
                                // is cleared first so only that entry remains, and q() runs only
                                // when v, taken from h(), is non-null.
                                s9.b_2 builder = new s9.b_2(navController.a, 4);
                                builder.v = navController.h();
                                int i3 = navGraph.A;
                                ((List) builder.w).clear();
                                ((List) builder.w).add(new s3.w_2(i3, null));
                                if (((s3.b0_2) builder.v) != null) {
                                    builder.q();
                                }
                                builder.x = bundle2;
                                ((Intent) builder.u).putExtra("android-support-nav:controller:deepLinkExtras", bundle2);
                                // c() is called on the built result, then the current activity is
                                // finished if b is set. Either way the click ends here.
                                builder.b().c();
                                Activity activity6 = navController.b;
                                if (activity6 != null) {
                                    activity6.finish();
                                    return;
                                }
                                return;
                            }
                            id = navGraph.A;
                        }
                        return;
                    }
                    // With deep-link IDs present, nothing happens unless the controller's f flag
                    // is set. From here the extras and the IDs array must be non-null, and
                    // checkNotNull throws if either is missing.
                    if (navController.f) {
                        Activity activity7 = navController.b;
                        Intrinsics.checkNotNull(activity7);
                        Intent intent3 = activity7.getIntent();
                        Bundle extras = intent3.getExtras();
                        Intrinsics.checkNotNull(extras);
                        int[] intArray2 = extras.getIntArray("android-support-nav:controller:deepLinkIds");
                        Intrinsics.checkNotNull(intArray2);
                        List<Integer> listCustom = ArraysKt.toMutableList(intArray2);
                        ArrayList<Bundle> parcelableArrayList = extras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                        // The last ID is removed from a mutable copy and later compared with the
                        // current destination. The last argument bundle is removed too, so both
                        // lists keep matching indices.
                        int intValue = ((Number) CollectionsKt.removeLast(listCustom)).intValue();
                        if (parcelableArrayList != null) {
                            Bundle bundle3 = (Bundle) CollectionsKt.removeLast(parcelableArrayList);
                        }
                        // If only one ID was stored, the list is now empty and the click does
                        // nothing.
                        if (!listCustom.isEmpty()) {
                            s3.y_2 destination = navController.d(navController.h(), intValue);
                            // When the last ID resolves to a b0_2 node, H.f picks a node from it,
                            // and that node's A is compared instead.
                            if (destination instanceof s3.b0_2) {
                                intValue = s3.b0_2.H.f((s3.b0_2) destination).A;
                            }
                            s3.y_2 currentDestination = navController.f();
                            // The intent is built only if the last ID equals the current
                            // destination's A. For example, IDs [3, 8, 12] with a current A of 12
                            // build with [3, 8], while any other current ID returns without
                            // action.
                            if (currentDestination != null && intValue == currentDestination.A) {
                                s9.b_2 builder2 = new s9.b_2(navController.a, 4);
                                builder2.v = navController.h();
                                // The new extras hold the original intent under its key, with any
                                // earlier deep-link extras merged on top so they win on a key
                                // clash.
                                Bundle bundle4 = BundleKt.bundleOf(new Pair("android-support-nav:controller:deepLinkIntent", intent3));
                                Bundle bundle5 = extras.getBundle("android-support-nav:controller:deepLinkExtras");
                                if (bundle5 != null) {
                                    bundle4.putAll(bundle5);
                                }
                                builder2.x = bundle4;
                                ((Intent) builder2.u).putExtra("android-support-nav:controller:deepLinkExtras", bundle4);
                                // Each remaining ID is added with the argument bundle at the same
                                // index, or null when no argument list was stored. q() runs after
                                // each add while v is non-null. The negative-index check throws if
                                // the counter overflows.
                                for (Object entry : listCustom) {
                                    int i4 = i + 1;
                                    if (i < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    int intValue2 = ((Number) entry).intValue();
                                    Bundle bundle6 = parcelableArrayList != null ? parcelableArrayList.get(i) : null;
                                    ((List) builder2.w).add(new s3.w_2(intValue2, bundle6));
                                    if (((s3.b0_2) builder2.v) != null) {
                                        builder2.q();
                                    }
                                    i = i4;
                                }
                                // As in the parent-walk branch, c() is called on the built result
                                // and the activity is finished if present.
                                builder2.b().c();
                                Activity activity8 = navController.b;
                                if (activity8 != null) {
                                    activity8.finish();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // For any g() value other than 1, the click only calls n() on the controller.
                navController.n();
                return;
            default:
                ImagePagerFragment fragment2 = this.fragment;
                int pagerRequestCode = ImagePagerFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // Kinds other than 0 only ever set the info panel flag to true. This listener
                // never collapses the panel.
                fragment2.getViewModel().setInfoExpanded(true);
                return;
        }
    }

    public ImagePagerClickListener(ImagePagerFragment imagePagerFragment, int i) {
        this.kind = i;
        this.fragment = imagePagerFragment;
    }
}
