package app.ads;

/**
 * Empty q1.b_2 implementation, so calling a() has no side effects.
 */
public final class NoOpCallback3 implements q1.b_2 {
    @Override
    public final void a() {
    }
}
