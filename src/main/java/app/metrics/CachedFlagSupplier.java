/*
 * Supplies a FlagValue from a SafeValueSource that is adapted into a supplier and passed through
 * SupplierUtil.memoize; INSTANCE is a shared, ready-built copy.
 */
package app.metrics;

public final class CachedFlagSupplier  implements Supplier {

    public static final CachedFlagSupplier INSTANCE = new CachedFlagSupplier();
    public final Supplier supplier;

    public CachedFlagSupplier() {
        SafeValueSource source = new SafeValueSource();
        this.supplier = SupplierUtil.memoize(new SupplierAdapter(source));
    }

    @Override
    public final Object get() {
        return (FlagValue)this.supplier.get();
    }
}
