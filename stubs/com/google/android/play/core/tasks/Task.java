// Stand-in for Google Play Core's Task as the update service returns it: it never completes, so its
// success listeners are never called.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task {
    public Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return this;
    }
}
