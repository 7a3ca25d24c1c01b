package app.quran.ui;

/**
 * The call-state handler of CallStateCallback: it does nothing. It is stateless, so callers share
 * INSTANCE.
 */
public final class NoOpCallStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoOpCallStateHandler INSTANCE = new NoOpCallStateHandler();

    public NoOpCallStateHandler() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Always returns the same kotlin.Unit value.
        return kotlin.Unit.INSTANCE;
    }

}
