// Stand-in for the Xunlei download library's task id parameter.
package com.xunlei.downloadlib.parameter;

public class GetTaskId {
    public long mTaskId;

    public long getTaskId() {
        return mTaskId;
    }
}
