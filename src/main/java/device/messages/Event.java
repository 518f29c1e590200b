package device.messages;

/**
 * Base of the events CounterSession's matcher reads: SendCommand, CallbackEvent and MessageEvent.
 * It has no state.
 */
public abstract class Event {
}
