package h.c;

import java.util.Collections;
import java.util.List;

/** Stand-in for kotlin.collections.CollectionsKt (obfuscated): a is optimizeReadOnlyList. */
public class b {
    public static <T> List<T> a(List<T> list) {
        if (list.isEmpty()) return Collections.emptyList();
        if (list.size() == 1) return Collections.singletonList(list.get(0));
        return list;
    }
}
