// Stand-in for Google Play Billing's logger type (the client's field f).
package t2;

public interface s_2 {
}
