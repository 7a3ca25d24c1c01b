package jobs;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds the app's fixed tables (QuranData) as mutable lists.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A new ArrayList holding the array's elements in order. */
    public static <T> ArrayList<T> toArrayList(T[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
