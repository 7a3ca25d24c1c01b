package app.quran.ui;

/**
 * Shared stateless instance. Callers can use INSTANCE instead of creating new ones.
 */
public final class ProductFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProductFactory INSTANCE = new ProductFactory();

    public ProductFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Always returns the same kotlin.Unit value.
        return kotlin.Unit.INSTANCE;
    }

}
