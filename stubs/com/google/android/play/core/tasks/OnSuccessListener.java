// Stand-in for Google Play Core's OnSuccessListener (result of a Task).
package com.google.android.play.core.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
