/*
 * Onboarding page made of an image, a title and a text function, with value equality over those
 * three fields and the image used as the page id.
 */
package app.flow2;

import kotlin.jvm.functions.Function1;

import device.messages.DeviceUtils;

import checks.Preconditions;

public final class ImagePagerItem extends PagerItem {
   /**
    * Drawable resource id; the onboarding list passes R.drawable values here.
    */
   public final int img;
   public final int title;
   public final Function1 text;

   public ImagePagerItem(int img, int title, Function1 function1) {
      super();
      this.img = img;
      this.title = title;
      this.text = function1;
   }

   @Override
   public String toString() {
      int img = this.img;
      int title = this.title;
      Function1 text = this.text;
      StringBuilder sb = new StringBuilder();
      sb.append("ImagePagerItem(img=");
      sb.append(img);
      sb.append(", title=");
      sb.append(title);
      sb.append(", getText=");
      sb.append(text);
      sb.append(")");
      return sb.toString();
   }

   @Override
   public int hashCode() {
      // Uses the same three fields as equals, so items that compare equal also hash equally.
      return this.text.hashCode() + ((DeviceUtils.hashCombineInt(this.title, Integer.hashCode(this.img) * 31, 31)));
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ImagePagerItem)) return false;
      ImagePagerItem item = (ImagePagerItem)other;
      if (this.img != item.img) return false;
      if (this.title != item.title) return false;
      if (!Preconditions.areEqual(this.text, item.text)) return false;
      return true;
   }

/**
 * The id is img in decimal, so img 42 gives "42"; two pages with the same image share an id.
 */
@Override
public String getId() {
    return String.valueOf(this.img);
}
}
