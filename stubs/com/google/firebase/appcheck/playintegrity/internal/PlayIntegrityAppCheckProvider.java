// Stand-in for Firebase App Check's Play Integrity provider: provides nothing.
package com.google.firebase.appcheck.playintegrity.internal;

public class PlayIntegrityAppCheckProvider {
}
