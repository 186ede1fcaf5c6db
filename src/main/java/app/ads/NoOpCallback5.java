package app.ads;

/**
 * Empty q1.b_2 implementation, so calling a() has no side effects.
 */
public final class NoOpCallback5 implements q1.b_2 {
    @Override
    public final void a() {
    }
}
