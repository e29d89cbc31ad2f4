package app.settings;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Activities管理: the stack of open activities. BaseActivity adds each one as it is created; the
 * references are weak, so a finished activity drops out by itself.
 */
public class ActivityHelper {

    private static ActivityHelper instance;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized ActivityHelper getInstance() {
        if (instance == null) {
            instance = new ActivityHelper();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).get() == null) {
                activities.remove(i);
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
