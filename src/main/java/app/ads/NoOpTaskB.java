package app.ads;

/**
 * a() does nothing, so any q1.b_2 caller gets an ignored callback.
 */
public final class NoOpTaskB implements q1.b_2 {
   @Override
   public final void a() {
   }
}
