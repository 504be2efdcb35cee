package kotlin.collections;

import java.util.Collections;
import java.util.List;

/** Stand-in for kotlin.collections.CollectionsKt. */
public class CollectionsKt {
    public static <T> List<T> optimizeReadOnlyList(List<T> list) {
        // Kotlin's version returns its own EmptyList object here.
        if (list.isEmpty()) return Collections.emptyList();
        if (list.size() == 1) return Collections.singletonList(list.get(0));
        return list;
    }
}
