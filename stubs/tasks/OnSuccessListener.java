// Stand-in for Google Play Core's OnSuccessListener (result of a Task).
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
