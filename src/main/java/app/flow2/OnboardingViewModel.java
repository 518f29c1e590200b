/*
 * Holds the fixed onboarding pager content and the preferences store passed in. The constructor
 * builds six pages in list order: four image pages, then an outro page whose video uri needs the
 * context resources, then the shared permissions page last. The context is read only during
 * construction and is not kept as a field.
 */
package app.flow2;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.renrirel.capture.R;

import java.util.List;

import app.preview.CaptureStepFunction;
import storage.PreferencesStore;
import checks.Preconditions;
import collections.CollectionUtils;

public final class OnboardingViewModel extends ViewModel {
   public final List items;
   public final PreferencesStore presentOnboardingController;

   public OnboardingViewModel(Context context, PreferencesStore presentOnboardingController) {
      super();
      Preconditions.checkNotNullParameter(context, "context");
      Preconditions.checkNotNullParameter(presentOnboardingController, "presentOnboardingController");
      this.presentOnboardingController = presentOnboardingController;
      PagerItem[] items = new PagerItem[6];
      items[0] = new ImagePagerItem(R.drawable.img_lights, R.string.title_lights, CaptureStepFunction.lightsText);
      items[1] = new ImagePagerItem(R.drawable.img_smart_and_pro, R.string.title_smart_pro, CaptureStepFunction.smartProText);
      items[2] = new ImagePagerItem(R.drawable.img_smartmode, R.string.title_smart_mode, CaptureStepFunction.smartModeText);
      items[3] = new ImagePagerItem(R.drawable.img_promode, R.string.title_pro_mode, CaptureStepFunction.proModeText);
      // Resources are read here because OutroItem resolves its video resource names in its
      // constructor.
      Resources resources = context.getResources();
      Preconditions.checkNotNullExpressionValue(resources, "context.resources");
      items[4] = new OutroItem(resources);
      items[5] = PermissionsItem.INSTANCE;
      // The array becomes the List exposed as items, keeping index order 0 to 5.
      this.items = CollectionUtils.asList(items);
   }
}
