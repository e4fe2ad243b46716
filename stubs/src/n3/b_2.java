// Stand-in for Google Mobile Ads' InitializationStatus (short name n3.b_2).
package n3;

public interface b_2 {
}
