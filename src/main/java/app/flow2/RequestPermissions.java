/*
 * Permission effect carrying a collection of permissions to request, with value equality on that
 * collection.
 */
package app.flow2;

import java.util.Collection;

import checks.Preconditions;

public final class RequestPermissions extends PermissionEffect {
   public final Collection permissions;

   public RequestPermissions(Collection permissions) {
      Preconditions.checkNotNullParameter(permissions, "permissions");
      this.permissions = permissions;
   }

   /**
    * Equality and hashCode both delegate to the collection, so two effects that ask for equal
    * collections are equal.
    */
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof RequestPermissions)) return false;
      if (!Preconditions.areEqual(this.permissions, ((RequestPermissions)other).permissions)) return false;
      return true;
   }

   /**
    * This matches equals, which also compares only the permissions collection.
    */
   public int hashCode() {
      return this.permissions.hashCode();
   }

   @Override
   public String toString() {
      return "RequestPermissions(permissions=" + this.permissions + ")";
   }
}
