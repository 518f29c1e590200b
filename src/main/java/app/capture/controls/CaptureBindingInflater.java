/*
 * Builds the capture screen's CameraScreenBinding from R.layout.fragment_capture, as a
 * three-argument function object with one shared INSTANCE. invoke inflates the layout, attaches it
 * when asked, and looks up each required child in a fixed order. Before each lookup it records the
 * ID about to be checked. The exposure-compensation panel and the notification panel have their
 * children looked up inside their own views and are wrapped in MultiStateBinding and
 * ButtonPanelBinding. The first missing view leads through labeled breaks to a
 * NullPointerException naming that view's resource.
 */
package app.capture.controls;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.ui.binding.CameraScreenBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.ButtonPanelBinding;
import com.renrirel.capture.R;
import com.renrirel.capture.ui.view.CameraPreviewLayout;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;
import util.Utils;

public final class CaptureBindingInflater extends FunctionReferenceImpl implements Function3 {
   /**
    * Instances hold no state, so this single instance can be used by every caller.
    */
   public static final CaptureBindingInflater INSTANCE = new CaptureBindingInflater();

   public CaptureBindingInflater() {
      // Declares arity 3 and the owner class, name and signature of the referenced inflate
      // function.
      super(3, CameraScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/renrirel/capture/databinding/FragmentCaptureBinding;", 0);
   }

   // Binds every required view; a missing one is reported by its resource name.
   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      // The arguments arrive untyped. A null p3 fails when unboxed to boolean.
      LayoutInflater inflater = (LayoutInflater) p1;
      ViewGroup parent = (ViewGroup) p2;
      boolean attachToParent = (Boolean) p3;
      Utils.checkNotNullParameter(inflater, "p0");
      // With attachToRoot false, inflate returns the inflated root itself, and parent only
      // supplies layout parameters. Attaching is done by hand below.
      View view = inflater.inflate(R.layout.fragment_capture, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true.
         parent.addView(view);
      }
      // missingId always holds the ID of the lookup about to run, so whichever check fails, its ID
      // reaches the final throw. Example: if bottomBar and btnCapture are found but btnChangeLens
      // is not, missingId is R.id.btnChangeLens at the throw.
      int missingId = R.id.bottomBar;
      ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomBar);
      // Falling out of this block, by a failed check or by break rootCheck, always reaches the
      // root-level throw at the end.
      rootCheck: {
         if (bottomBar != null) {
            missingId = R.id.btnCapture;
            ImageButton btnCapture = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnCapture);
            if (btnCapture != null) {
               missingId = R.id.btnChangeLens;
               Button btnChangeLens = (Button) ViewBindings.findChildViewById(view, R.id.btnChangeLens);
               if (btnChangeLens != null) {
                  missingId = R.id.btnOnboarding;
                  Button btnOnboarding = (Button) ViewBindings.findChildViewById(view, R.id.btnOnboarding);
                  if (btnOnboarding != null) {
                     missingId = R.id.btnSettings;
                     Button btnSettings = (Button) ViewBindings.findChildViewById(view, R.id.btnSettings);
                     if (btnSettings != null) {
                        missingId = R.id.btnSwitchCamera;
                        Button btnSwitchCamera = (Button) ViewBindings.findChildViewById(view, R.id.btnSwitchCamera);
                        if (btnSwitchCamera != null) {
                           missingId = R.id.btnSwitchMode;
                           Button btnSwitchMode = (Button) ViewBindings.findChildViewById(view, R.id.btnSwitchMode);
                           if (btnSwitchMode != null) {
                              missingId = R.id.captureControlValue;
                              // captureControlValue and captureControls are only checked for
                              // presence. They are required in the layout but not kept in the
                              // binding.
                              if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.captureControlValue) != null) {
                                 missingId = R.id.captureControls;
                                 if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.captureControls) != null) {
                                    missingId = R.id.exposureCompensation;
                                    // The exposure panel's own children are looked up inside
                                    // exposureView. Their failures are tracked in
                                    // missingExposureId and named through exposureView's
                                    // resources.
                                    View exposureView = ViewBindings.findChildViewById(view, R.id.exposureCompensation);
                                    if (exposureView != null) {
                                       int missingExposureId = R.id.expClose;
                                       Button expClose = (Button) ViewBindings.findChildViewById(exposureView, R.id.expClose);
                                       if (expClose != null) {
                                          missingExposureId = R.id.expIcon;
                                          ImageView expIcon = (ImageView) ViewBindings.findChildViewById(exposureView, R.id.expIcon);
                                          if (expIcon != null) {
                                             missingExposureId = R.id.expValue;
                                             TextView expValue = (TextView) ViewBindings.findChildViewById(exposureView, R.id.expValue);
                                             if (expValue != null) {
                                                // The panel root is cast to ConstraintLayout. Any
                                                // other root type throws ClassCastException rather
                                                // than the missing-view error.
                                                MultiStateBinding exposureBinding = new MultiStateBinding(
                                                      (ConstraintLayout) exposureView, expClose, expIcon, expValue);
                                                // Set before the notification block so that a
                                                // missing flashControls, gallery_button or
                                                // notification view is reported through break
                                                // rootCheck with this ID.
                                                missingId = R.id.flashControls;
                                                notificationCheck: {
                                                   if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.flashControls) != null) {
                                                      missingId = R.id.gallery_button;
                                                      if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.gallery_button) != null) {
                                                         missingId = R.id.notification;
                                                         // Like the exposure panel, the notification panel's
                                                         // children are checked inside notificationView with
                                                         // their own missingNotificationId.
                                                         View notificationView = ViewBindings.findChildViewById(view, R.id.notification);
                                                         if (notificationView != null) {
                                                            int missingNotificationId = R.id.btnClose;
                                                            Button btnClose = (Button) ViewBindings.findChildViewById(notificationView, R.id.btnClose);
                                                            if (btnClose != null) {
                                                               missingNotificationId = R.id.btnOk;
                                                               Button btnOk = (Button) ViewBindings.findChildViewById(notificationView, R.id.btnOk);
                                                               if (btnOk != null) {
                                                                  missingNotificationId = R.id.subtitle;
                                                                  TextView subtitle = (TextView) ViewBindings.findChildViewById(notificationView, R.id.subtitle);
                                                                  if (subtitle != null) {
                                                                     missingNotificationId = R.id.title;
                                                                     TextView title = (TextView) ViewBindings.findChildViewById(notificationView, R.id.title);
                                                                     if (title != null) {
                                                                        ButtonPanelBinding notificationBinding = new ButtonPanelBinding(
                                                                              (ConstraintLayout) notificationView, btnClose, btnOk, subtitle, title);
                                                                        // From here the checks are back at root level. A
                                                                        // failure after this point leaves through break
                                                                        // notificationCheck, so the root-level ID is
                                                                        // reported rather than a notification child.
                                                                        missingId = R.id.secondaryControlValue;
                                                                        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.secondaryControlValue) != null) {
                                                                           missingId = R.id.topPanel;
                                                                           // topPanel and secondaryControlValue are checked for
                                                                           // presence but not passed to the binding.
                                                                           if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.topPanel) != null) {
                                                                              missingId = R.id.viewFinder;
                                                                              TextureView viewFinder = (TextureView) ViewBindings.findChildViewById(view, R.id.viewFinder);
                                                                              if (viewFinder != null) {
                                                                                 missingId = R.id.viewFinderContainer;
                                                                                 CameraPreviewLayout viewFinderContainer = (CameraPreviewLayout) ViewBindings.findChildViewById(view, R.id.viewFinderContainer);
                                                                                 if (viewFinderContainer != null) {
                                                                                    missingId = R.id.viewFinderOverlay;
                                                                                    View viewFinderOverlay = ViewBindings.findChildViewById(view, R.id.viewFinderOverlay);
                                                                                    if (viewFinderOverlay != null) {
                                                                                       // Reached only when every lookup has passed. The
                                                                                       // root is cast to FrameLayout.
                                                                                       return new CameraScreenBinding((FrameLayout) view, bottomBar,
                                                                                             btnCapture, btnChangeLens, btnOnboarding, btnSettings,
                                                                                             btnSwitchCamera, btnSwitchMode, exposureBinding, notificationBinding,
                                                                                             viewFinder, viewFinderContainer, viewFinderOverlay);
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                        // Reached only when a root-level check after the
                                                                        // notification panel failed. It skips the
                                                                        // notification-panel throw.
                                                                        break notificationCheck;
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                            // Reached when btnClose, btnOk, subtitle or title is
                                                            // missing inside the notification panel.
                                                            String resourceName = notificationView.getResources().getResourceName(missingNotificationId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                         }
                                                      }
                                                   }
                                                }
                                                // Reached when flashControls, gallery_button or
                                                // notification itself is missing, or after break
                                                // notificationCheck. It skips the exposure-panel
                                                // throw so that missingId is reported at root level.
                                                break rootCheck;
                                             }
                                          }
                                       }
                                       // Reached when expClose, expIcon or expValue is missing
                                       // inside the exposure panel.
                                       String resourceName = exposureView.getResources().getResourceName(missingExposureId);
                                       throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // getResourceName returns the package-qualified name, such as one ending in :id/bottomBar,
      // so the message names the exact view.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
