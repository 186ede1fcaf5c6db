package app.ads;

/**
 * a() does nothing. Use it where a q1.b_2 must be supplied.
 */
public final class EmptyAdListener62 implements q1.b_2 {
    @Override
    public void a() {
    }
}
