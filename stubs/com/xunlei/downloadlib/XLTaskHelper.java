// Stand-in for the Xunlei download library's task helper.
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.GetTaskId;

import java.util.HashSet;
import java.util.Set;

public class XLTaskHelper {
    public final Set<Long> tasks = new HashSet<>();

    /** Stops the task and forgets it. */
    public static void stopTask(XLTaskHelper helper, GetTaskId taskId) {
        helper.tasks.remove(taskId.getTaskId());
    }
}
