/*
 * Immutable key/value pair of strings whose equality, hash and text form depend only on those two
 * strings, so it can serve as a map key or set element.
 */
package app.attribute;

public final class CustomAttribute extends AbstractCustomAttribute {

    public final String key;
    public final String value;

    public CustomAttribute(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractCustomAttribute) {
            AbstractCustomAttribute other = (AbstractCustomAttribute) obj;
            if (!this.key.equals(((CustomAttribute) other).key) || !this.value.equals(((CustomAttribute) other).value)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The key's hash is XORed with 1000003 and multiplied by it before the value's hash is
        // XORed in, so the two fields weigh in unequally and a pair with key and value swapped
        // usually hashes differently.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CustomAttribute{key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append("}");
        return sb.toString();
    }
}
