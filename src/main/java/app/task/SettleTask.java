/*
 * Records the latest target state and posts an animation-frame task on the side sheet's view only
 * while posted is false. Later calls change only the target that the posted task will read.
 */
package app.task;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** Steps a side sheet toward targetState, one step per animation frame. */
public final class SettleTask {
    public boolean posted;
    public final Object behavior;
    public int targetState;

    public SettleTask(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void settleTo(int targetState) {
        this.targetState = targetState;
        if (!posted) {
            ((SideSheetBehavior) behavior).view.postOnAnimation(new TaskRunnable(this, 0));
            // Set after posting, so further settleTo calls share the task that is already posted.
            posted = true;
        }
    }
}
