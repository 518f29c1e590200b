/*
 * Keeps update options in a map and reports whether only asset updates are allowed. While
 * initialized is false, each query first stores false for that option.
 */
package playcore;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UpdateOptions {
   public final HashMap values;
   public final AtomicBoolean initialized = new AtomicBoolean(false);

   public UpdateOptions() {
      this.values = new HashMap();
   }

   public final boolean isAssetOnlyUpdates() {
      Boolean result;
      synchronized (this) {
         if (!this.initialized.get()) {
            HashMap map = this.values;
            synchronized (this) {
               map.put("assetOnlyUpdates", Boolean.FALSE);
            }
         }
         Object obj = this.values.get("assetOnlyUpdates");
         // A missing or non-Boolean entry reads as false.
         result = obj instanceof Boolean ? (Boolean) obj : Boolean.valueOf(false);
      }
      return result.booleanValue();
   }
}
