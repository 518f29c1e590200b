/*
 * Single shared pager page for the permissions step, identified by a fixed string id.
 */
package app.flow2;

public final class PermissionsItem extends PagerItem {
   public static final PermissionsItem INSTANCE;

   public PermissionsItem() {
      super();
   }

   static {
      INSTANCE = new PermissionsItem();
   }

@Override
public String getId() {
    return "PermissionsItem";
}
}
