// Stand-in for Google Play Core's TaskCompletionSource: the task a request completes.
package tasks;

public class TaskSource {
    public final Task task = new Task();
}
