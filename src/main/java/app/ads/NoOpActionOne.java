package app.ads;

/**
 * Empty a(), for callers that need a q1.b_2 but no action.
 */
public final class NoOpActionOne implements q1.b_2 {
    @Override
    public final void a() {
        // no-op
    }
}
