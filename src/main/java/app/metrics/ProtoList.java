package app.metrics;

import java.util.List;
import java.util.RandomAccess;

/**
 * A list that is a repeated field of a measurement message.
 */
public interface ProtoList extends List, RandomAccess {
}
