package app.capture.controls

import android.view.TextureView
import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.renrirel.capture.ui.fragments.CaptureFragment
import app.gallery2.ItemBundle
import app.gallery2.SharedElement
import app.ui.binding.CameraScreenBinding
import actions.SettingsEvent as DismissEvent
import app.actions.NavigateEvent

/**
 * Handles events of the capture fragment.
 *
 * mode 0:
 * - a [NavigateEvent] navigates the fragment's NavController to its destination.
 *
 * other modes:
 * - pairs every listed view found in the fragment's layout with its transition name,
 * - targets those views and the TextureView class with a transition set on the fragment,
 * - hides the texture view,
 * - follows the deep link with the view pairs as shared elements.
 */
class CaptureFragmentActionHandler(
    private val fragment: CaptureFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a DismissEvent; any other value type throws ClassCastException
                // here.
                val event = value as DismissEvent
                when (event) {
                    is NavigateEvent -> {
                        val navController = fragment.findNavController()
                        navController.navigate(
                            event.directions
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Every mode other than 0 expects an ItemBundle; other value types throw
                // ClassCastException.
                val event = value as ItemBundle
                val anchorView = event.uri
                val pivot = event.items

                val captureElements = arrayListOf<Pair<View, String>>()
                for (item in pivot) {
                    val viewId = (item as SharedElement).viewId
                    val withTransitionName = item.toName


                    // If the fragment has no view, or an id is not in its layout, that item is
                    // skipped, so the pair list may be empty.
                    val view = fragment.view
                        ?.findViewById<View>(viewId)
                        ?.let { Pair(it, withTransitionName) }
                    if (view != null) {
                        captureElements.add(view)
                    }
                }


                // The transition targets only the views that were found, plus every TextureView.
                val transit = androidx.transition.Fade()
                captureElements.forEach {
                    transit.excludeTarget(it.first, true)
                }
                transit.excludeTarget(TextureView::class.java, true)
                fragment.exitTransition = transit

                // Hiding the texture view comes before navigating; if the binding is null, nothing
                // is hidden.
                (fragment.binding as CameraScreenBinding?)?.textureView?.visibility =
                    View.INVISIBLE

                val navController = fragment.findNavController()
                // The found views and their transition names are passed on as shared elements; an
                // empty list navigates with none.
                val extras = FragmentNavigatorExtras(*captureElements.toTypedArray())
                navController.navigate(anchorView, null, extras)
            }
        }


    }
}
