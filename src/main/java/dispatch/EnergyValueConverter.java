package dispatch;

import conversion.ValueConverter;

/**
 * The energy band's value converter, as the restriction builder names it.
 */
public interface EnergyValueConverter extends ValueConverter {
}
