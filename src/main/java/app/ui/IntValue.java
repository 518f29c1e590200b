/*
 * Setting value that wraps one int and compares by that int, so two instances are equal exactly
 * when their ints match.
 */
package app.ui;

import app.gesture.SpecialEffectsUtils;

public final class IntValue extends SettingBase {

   public final int value;

   public IntValue(int value) {
      this.value = value;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof IntValue) {
            IntValue otherValue = (IntValue)other;
            return this.value == otherValue.value;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Hashes the int alone, which keeps hashCode consistent with equals.
      return Integer.hashCode(this.value);
   }

   public String toString() {
      // Builds the text from the prefix, the int and a closing parenthesis.
      return SpecialEffectsUtils.concat("Value(value=", this.value, ")");
   }
}
