// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (short name n3.c_2).
package n3;

public interface c_2 {
    void a(b_2 status);
}
