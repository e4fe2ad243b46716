// Stand-in for Google Mobile Ads' AdListener (short name i3.c_2): told when a native load fails (c) or succeeds (f).
package i3;

public abstract class c_2 {
    public void c(m_2 error) {
    }

    public void f() {
    }
}
