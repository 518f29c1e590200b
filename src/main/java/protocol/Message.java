/*
 * Value type for a batch of messages with a short counter and an ackable flag. equals, hashCode
 * and toString each cover all three fields in the same order, counter, messages, ackable, so equal
 * messages always hash alike.
 */
package protocol;

import device.messages.DeviceUtils;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Message extends ProtocolMessage {

    public final short counter;

    public final List messages;

    public final boolean ackable;

    @Override
    public final int hashCode() {
        int frame;
        // The counter's hash is multiplied by 31 before DeviceUtils.hashCombineList folds in the
        // list with multiplier 31.
        int hashCode = Short.hashCode(this.counter) * 31;
        List list = this.messages;
        int hashCombineList = DeviceUtils.hashCombineList(list, hashCode, 31);

        // ackable adds 1 to the combined hash when true and 0 when false.
        frame = this.ackable ? 1 : 0;
        if (frame != 0) {
            frame = 1;
        }
        return hashCombineList + frame;
    }

    public Message(short counter, List list, boolean ackable) {
        this.counter = counter;
        this.messages = list;
        this.ackable = ackable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message message = (Message) obj;
        if (this.counter != message.counter) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, so two null lists count as equal.
        if (!Intrinsics.areEqual(this.messages, message.messages)) {
            return false;
        }
        return this.ackable == message.ackable;
    }

    @Override
    public final String toString() {
        short s = this.counter;
        List list = this.messages;
        boolean z = this.ackable;
        StringBuilder sb = new StringBuilder();
        sb.append("Message(counter=");
        sb.append(s);
        sb.append(", messages=");
        // The list prints through its own toString, e.g. Message(counter=3, messages=[...],
        // ackable=true).
        sb.append(list);
        sb.append(", ackable=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
