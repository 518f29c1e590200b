/*
 * Permission effect that carries an Intent for an activity to start; equality, hashing and text
 * all use that intent.
 */
package app.flow2;

import android.content.Intent;

import checks.Preconditions;

public final class StartActivity extends PermissionEffect {
   public final Intent intent;

   public StartActivity(Intent intent) {
      super();
      this.intent = intent;
   }

   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof StartActivity)) return false;
      // Equality is decided by Preconditions.areEqual on the two intents.
      if (!Preconditions.areEqual(this.intent, ((StartActivity)other).intent)) return false;
      return true;
   }

   public int hashCode() {
      return this.intent.hashCode();
   }

   @Override
   public String toString() {
      return "StartActivity(intent=" + this.intent + ")";
   }
}
