/*
 * Carries an int version number. equals, hashCode and toString each use only that number, for
 * example TripleShotVersion(number=3).
 */
package device.messages;

public final class TripleShotVersion extends DeviceMessage {
    public final int number;

    public TripleShotVersion(int number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "TripleShotVersion(number=" + this.number + ")";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TripleShotVersion)) {
            return false;
        } else if (this.number != ((TripleShotVersion) o).number) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the identity on int, so number 3 hashes to 3, consistent with the
        // int comparison in equals.
        return Integer.hashCode(this.number);
    }
}
