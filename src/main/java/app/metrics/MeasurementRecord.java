/*
 * Message with two optional fields, a version number and a millisecond timestamp, whose presence
 * is tracked by bits in bitField.
 */
package app.metrics;

public final class MeasurementRecord extends BaseMessage {

    private int bitField;
    private int versionNumber_;
    private long timestampMillis_;

    @Override
    public final Object dynamicMethod(int op) {
    // Dispatches on op minus one: op 1 gives byte 1, op 3 message info, op 4 a new record, op 5 a
    // builder and op 6 the default instance; any other op gives null.
    switch (op - 1) {
    case 0:
        return (byte) 1;
    case 2:
        Object[] objects = {"", "", ""};
        MeasurementRecord defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objects);
    case 3:
        return new MeasurementRecord();
    case 4:
        return new MessageBuilder();
    case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
}

public static MessageBuilder newBuilder() {
    Object builder = DEFAULT_INSTANCE.newMutableInstance();
    return (MessageBuilder) builder;
}

private static final MeasurementRecord DEFAULT_INSTANCE;

public static MeasurementRecord getDefaultInstance()
{return DEFAULT_INSTANCE;}

/**
 * The setters are static and set the field's presence bit along with its value: bit 1 for the
 * version and bit 2 for the timestamp.
 */
public static void setVersionNumber(MeasurementRecord record, int value)
{record.bitField |= 1;record.versionNumber_ = value;}

public static void setTimestampMillis(MeasurementRecord record, long value)
{record.bitField |= 2;record.timestampMillis_ = value;}

public final int getVersionNumber(){return versionNumber_;}

public final long getTimestampMillis() {return timestampMillis_;}

public final boolean hasTimestampMillis()
{return (bitField & 2) != 0;}

public final boolean hasVersionNumber()
{return (bitField & 1) != 0;}

static {BaseMessage.registerDefaultInstance(MeasurementRecord.class, (BaseMessage) (DEFAULT_INSTANCE = new MeasurementRecord()));}
}
