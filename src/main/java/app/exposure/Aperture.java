/*
 * Holds a lens aperture as an immutable float with value-based equality, so apertures read from
 * separate capture results compare equal when their values match.
 */
package app.exposure;

import checks.Preconditions;

public final class Aperture
{
   public final float value;

   public Aperture(float f)
   {
      value = f;
   }

   public final boolean equals(Object obj)
   {
      if (obj instanceof Aperture)
      {
         if (Preconditions.floatsEqual(value, ((Aperture) obj).value))
         {
            return true;
         }
      }
      return false;
   }

   public final int hashCode()
   {
      return Float.hashCode(value);
   }

   public final String toString()
   {
      return "ApertureImpl(value=" + value + ")";
   }
}
