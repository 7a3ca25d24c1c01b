// Stand-in for Firebase App Check's Play Integrity provider: provides nothing.
package remote;

public class RemoteSettings {
}
