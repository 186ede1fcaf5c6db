package app.ads;

/**
 * Implements q1.b_2 with an empty a(), so calling it changes nothing.
 */
public final class EmptyAdListener06 implements q1.b_2 {
    @Override
    public final void a() {

    }
}
