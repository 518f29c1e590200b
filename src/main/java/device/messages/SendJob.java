/*
 * Pairs an OutgoingMessage with a CompletableDeferred<Response>, and unlike the messages it is not
 * a DeviceMessage. equals checks both fields through Preconditions.areEqual, and hashCode mixes
 * both fields in the same order.
 */
package device.messages;

import checks.Preconditions;
import kotlinx.coroutines.CompletableDeferred;

public final class SendJob {

    public final OutgoingMessage msg;
    public final CompletableDeferred<Response> response;

    public SendJob( final OutgoingMessage msg, final CompletableDeferred<Response> response ) {

        this.msg = msg;
        this.response = response;

    }

    @Override
    public boolean equals( final Object other ) {

        if( this == other ) {
            return true;
        }

        if( !( other instanceof SendJob ) ) {
            return false;
        }

        final SendJob o = (SendJob)other;

        if( !Preconditions.areEqual( msg, o.msg ) ) {
            return false;
        }

        if( !Preconditions.areEqual( response, o.response ) ) {
            return false;
        }

        return true;

    }

    @Override
    public int hashCode() {

        int result = 0;

        // Both fields are dereferenced directly here, so hashCode requires msg and response to be
        // non-null.
        result = 31 * result + msg.hashCode();

        result = 31 * result + response.hashCode();

        return result;

    }

    @Override
    public String toString() {
        return "SendJob(msg=" + msg + ", response=" + response + ")";
    }

}
