// Stand-in for AndroidX FragmentManager: the added fragments by tag.
package androidx.fragment.app;

import java.util.HashMap;
import java.util.Map;

public class FragmentManager {
    final Map<String, Fragment> fragments = new HashMap<>();
}
