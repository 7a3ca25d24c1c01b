// Stand-in for Google Play Core's internal task completion source: the task a request completes.
package com.google.android.play.core.tasks;

public class TaskSource {
    public final Task task = new Task();
}
