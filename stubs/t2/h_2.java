// Stand-in for Google Play Billing's BillingResult: a response code (0 OK, 1 user cancelled,
// 2 service unavailable, 3 billing unavailable, -1 service disconnected, ...) and a debug message.
// The app's files read the code as b, code and responseCode (the library's code inlined under its
// obfuscated name, and two readable spellings), so it is held under all three names.
package t2;

public class h_2 {
    public final int b;
    public final int code;
    public final int responseCode;
    public final String c;

    public h_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.code = responseCode;
        this.responseCode = responseCode;
        this.c = debugMessage;
    }
}
