package bridge;

import kotlin.jvm.functions.Function1;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * Hands a Kotlin function to a task as its success listener: MainActivity's update-info callback.
 */
public final class LambdaBridge implements OnSuccessListener {
    public final Function1 function;

    public LambdaBridge(Function1 function) {
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
