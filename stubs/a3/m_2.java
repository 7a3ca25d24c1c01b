// Stand-in for an R8 helper of Google Play Billing: the cast check for the stripped SkuDetails type,
// which only a non-null value fails.
package a3;

public class m_2 {
    public static void s(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
