package app.ads;

/**
 * a() has an empty body, so calling it has no effect.
 */
public final class NoOpCallbackCa implements q1.b_2 {
    @Override
    public void a() {
    }
}
