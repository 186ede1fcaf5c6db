package app.ads;

/**
 * a does nothing, so registering this listener has no side effect.
 */
public final class NoOpListenerE2 implements q1.b_2 {

    @Override
    public final void a() {

    }
}
