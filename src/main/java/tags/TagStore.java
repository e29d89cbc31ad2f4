package tags;

import com.fenlezo.androidapp.base.MyApplication;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The push topics (tags) of the alert settings: the keys of the stored alert map that are
 * switched on are subscribed, the ones switched off are unsubscribed (see AlertNotifier).
 */
public class TagStore {

    private static Set<String> keys(boolean on) {
        Set<String> tags = new HashSet<>();
        Map<String, Boolean> map = MyApplication.getInstance().getPreferences().getFinalsMap();
        for (Map.Entry<String, Boolean> entry : map.entrySet()) {
            if (Boolean.valueOf(on).equals(entry.getValue())) {
                tags.add(entry.getKey());
            }
        }
        return tags;
    }

    /** Topics switched on. */
    public static Set<String> getGoogleTags() {
        return keys(true);
    }

    public static Set<String> getLongTags() {
        return keys(true);
    }

    /** Topics switched off. */
    public static Set<String> getTags() {
        return keys(false);
    }

    public static Set<String> getShortTags() {
        return keys(false);
    }
}
