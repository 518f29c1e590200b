/*
 * Final onboarding page with a title, a text function and a video uri built from R.raw.intro,
 * using that resource id as the page id.
 */
package app.flow2;

import android.content.res.Resources;
import android.net.Uri;

import com.renrirel.capture.R;

import kotlin.jvm.functions.Function1;

import app.preview.CaptureStepFunction;
import checks.Preconditions;

public final class OutroItem extends PagerItem {
   public final int titleRes;
   public final String rawId;
   public final Function1 text;
   public final Uri videoUri;

   public OutroItem(Resources resources) {
      super();
      this.titleRes = R.string.title_outro;
      this.text = CaptureStepFunction.outroText;
      // Stored as a string so getId can return it unchanged.
      this.rawId = String.valueOf(R.raw.intro);
      Uri uri = new Uri.Builder().scheme("android.resource").authority(resources.getResourcePackageName(R.raw.intro)).appendPath(resources.getResourceTypeName(R.raw.intro)).appendPath(resources.getResourceEntryName(R.raw.intro)).build();
      Preconditions.checkNotNullExpressionValue(uri, "Builder()\n            .s…eo))\n            .build()");
      this.videoUri = uri;
   }

 @Override
   public String getId() {
      return this.rawId;
   }
}
