// Stand-in for Google Play Core's Task as the update service returns it: it never completes, so its
// success listeners are never called.
package tasks;

import java.util.concurrent.Executor;

public class Task {
    public Task addSuccessListener(Executor executor, OnSuccessListener listener) {
        return this;
    }
}
