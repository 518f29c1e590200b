/*
 * Value pair of an item and a flow value, with equality and hash taken from both parts and null
 * allowed for either.
 */
package app.flow;

import kotlin.jvm.internal.Intrinsics;

public final class ItemWithFlowValue<S, T> {
  public final S item;
  public final T flowValue;

  public ItemWithFlowValue(S item, T flowValue) {
    this.item = item;
    this.flowValue = flowValue;
  }

  @Override
  public final boolean equals(Object object) {
    ItemWithFlowValue<?, ?> other;
    if (this == object) {
      return true;
    }
    if (!(object instanceof ItemWithFlowValue)) {
      return false;
    }
    other = (ItemWithFlowValue<?, ?>) object;
    // Intrinsics.areEqual handles null, so two pairs whose items are both null still count as
    // equal.
    if (!Intrinsics.areEqual(this.item, other.item)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.flowValue, other.flowValue)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    S s = item;
    int hash = 0;

    if (s != null) {
      hash = s.hashCode();
    }
    // Null parts count as 0, so the hash is 31 times the item hash plus the value hash: item hash
    // 2 and value hash 5 give 67.
    hash *= 31;
    T v = flowValue;

    if (v != null) {
      hash += v.hashCode();
    }
    return hash;
  }

  @Override
  public final String toString() {
    return "ItemWithField(item=" + this.item + ", flowValue=" + this.flowValue + ")";
  }
}
