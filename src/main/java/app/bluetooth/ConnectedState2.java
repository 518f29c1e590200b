/*
 * Connected GATT state wrapping one link; equality, hash and text form all depend only on that
 * link, so states over equal links are interchangeable.
 */
package app.bluetooth;

import checks.Preconditions;

public final class ConnectedState2
extends GattState {
    public final GattLink link;

    public ConnectedState2(GattLink gattConnection) {
        this.link = gattConnection;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConnectedState2)) {
            return false;
        }
        ConnectedState2 connectedState2 = (ConnectedState2)object;
        if (!Preconditions.areEqual(this.link, connectedState2.link)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses only the link, the same field that equals compares, so equal states hash alike.
        return this.link.hashCode();
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Connected(link=");
        stringBuilder.append(this.link);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
