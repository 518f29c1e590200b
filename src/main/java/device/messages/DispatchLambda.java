/*
 * On each invoke, casts target to Message, so any other type throws ClassCastException. It then
 * builds a header with the counter and ackable flag, followed by one line per entry of messages.
 */
package device.messages;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import protocol.Message;

/**
 * Debug text of a received frame, built only when the log asks for it: its counter, whether it
 * is ackable, and one line per message (the frame-log kind 12 of app.capture.controls.DispatchLambda,
 * kept here so the message layer does not need the capture screens).
 */
public final class DispatchLambda extends Lambda implements Function0 {

    public final Object target;

    public final int kind;

    public DispatchLambda(Object target, int kind) {
        super(0);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Message message = (Message) this.target;
        // A limit of -1 joins every entry, so "..." never appears. With counter 5, ackable true
        // and messages [A, B], the result is "Received msg with counter 5, ackable: true" then "
        // A" and "  B". trimMargin also drops the blank first and last lines. If an entry contains
        // its own line break, the lines after the break carry no margin and are left as they are.
        String joined = CollectionsKt.joinToString(message.messages, "\n", "", "", -1, "...", line -> "|  " + line);
        // Lines carry a '|' margin that trimMargin strips.
        return StringsKt.trimMargin("\n                |Received msg with counter " + (int) message.counter + ", ackable: " + message.ackable
                + "\n                " + joined + "\n            ", "|");
    }
}
