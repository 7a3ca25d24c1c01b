package app.quran.ui;

/**
 * Shared stateless instance. Callers can use INSTANCE instead of creating new ones.
 */
public final class ProductFactory extends sd.f_2 implements rd.a_2 {
    public static final ProductFactory INSTANCE = new ProductFactory();

    public ProductFactory() {
        super(0);
    }

    @Override
    public Object b() {
        // Always returns the same jd.f_2.a value.
        return jd.f_2.a;
    }

}
