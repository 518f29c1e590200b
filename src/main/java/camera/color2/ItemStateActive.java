/*
 * ItemState that carries two color configurations and behaves like a value: equality, hashing and
 * the text form are all built from both fields, in the same order.
 */
package camera.color2;

import camera.color.ColorConfiguration;

import checks.Preconditions;

public final class ItemStateActive extends ItemState {
    public final ColorConfiguration configuration1;

    public final ColorConfiguration configuration2;

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        } else if (!(other instanceof ItemStateActive otherItemStateActive)) {
            return false;
        } else if (!Preconditions.areEqual(configuration1, otherItemStateActive.configuration1)) {
            return false;
        }
        return Preconditions.areEqual(configuration2, ((ItemStateActive) other).configuration2);
    }

    @Override
    public int hashCode() {
        final int multiple = 31;
        int result;
        // A null field adds 0, so the hash is 31 times the first field's hash plus the second's:
        // hashes 2 and 5 give 67.
        if (configuration1 == null) {
            result = 0;
        } else {
            result = configuration1.hashCode();
        }
        result *= multiple;

        if (configuration2 != null) {
            result += configuration2.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        return "DngConfiguration(configuration1="
                + configuration1 + ", configuration2=" + configuration2 + ")";
    }


    public ItemStateActive(ColorConfiguration configuration1, ColorConfiguration configuration2) {
        super();
        this.configuration1 = configuration1;
        this.configuration2 = configuration2;

    }
}
