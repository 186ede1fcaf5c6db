// Stand-in for the ads SDK's full-screen content callback, kept under the name its callers use:
// e clicked, f dismissed, h failed to show, i impression, k shown. Not the real library.
package androidx.activity.result;

public abstract class c_2 {
    public void e() {
    }

    public void f() {
    }

    public void h() {
    }

    public void i() {
    }

    public void k() {
    }
}
