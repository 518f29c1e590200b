/*
 * Value type that pairs a FontFamily with a FontWeight and rejects null for both. Equality,
 * hashing and the text form are all built from those two fields.
 */
package fontfamily;

import app.gesture.SpecialEffectsUtils;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import checks.Preconditions;

public final class FontFamilyWithWeight {

  public final FontFamily fontFamily;

  public final FontWeight weight;

  public FontFamilyWithWeight(FontFamily fontFamily, FontWeight weight) {
    Preconditions.checkParameterNotNull(fontFamily, "fontFamily");
    Preconditions.checkParameterNotNull(weight, "weight");
    this.fontFamily = fontFamily;
    this.weight = weight;
  }

  public FontFamilyWithWeight(FontFamily fontFamily) {
    // With no weight given, FontWeight's normal weight is used.
    this(fontFamily, FontWeight.Companion.getNormal());
  }

  @Override
  public final String toString() {
    StringBuilder builder = SpecialEffectsUtils.newBuilderFrom("FontFamilyWithWeight(fontFamily=");
    builder.append(this.fontFamily);
    builder.append(", weight=");
    builder.append(this.weight);
    builder.append(')');
    return builder.toString();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof FontFamilyWithWeight)) {
      return false;
    } else {
      FontFamilyWithWeight other = (FontFamilyWithWeight) obj;
      // Each field is compared through Preconditions.areEqual, and the weight is compared only
      // when the families already match.
      if (!Preconditions.areEqual(this.fontFamily, other.fontFamily)) {
        return false;
      } else {
        return Preconditions.areEqual(this.weight, other.weight);
      }
    }
  }

  @Override
  public final int hashCode() {
    // The family hash times 31 plus the numeric weight; for example, a family hash of 10 with
    // weight 400 gives 310 + 400 = 710.
    return this.fontFamily.hashCode() * 31 + this.weight.getWeight();
  }
}
