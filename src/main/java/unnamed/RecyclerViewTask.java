/*
 * A Runnable posted against a RecyclerView, whose kind selects one of two jobs. Kind 0 flushes
 * pending adapter updates, but only after the first layout has finished and while no layout is
 * pending. Any other kind starts the item animator's queued removals, additions, changes and
 * moves, spacing them by their durations, and then clears the view's posted-runner flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RecyclerViewTask implements Runnable {
    public final int kind;
    public final RecyclerView recyclerView;

    public RecyclerViewTask(RecyclerView recyclerView, int i) {
        this.kind = i;
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // If the first layout is not done, or a layout is already requested, this task
                // does nothing.
                if (this.recyclerView.mFirstLayoutComplete && !this.recyclerView.isLayoutRequested()) {
                    if (!this.recyclerView.mIsAttached) {
                        // While the view is detached, updates are not consumed directly; a layout
                        // is requested instead.
                        this.recyclerView.requestLayout();
                        return;
                    } else if (this.recyclerView.mLayoutSuppressed) {
                        // While layout is suppressed, the work is only recorded as deferred.
                        this.recyclerView.mLayoutWasDefered = true;
                        return;
                    } else {
                        this.recyclerView.consumePendingUpdateOperations();
                        return;
                    }
                }
                return;
            default:
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView.mItemAnimator != null) {
                    DefaultAnimator defaultItemAnimator = (DefaultAnimator) recyclerView.mItemAnimator;
                    // The removal duration is the delay that additions and changes wait when there
                    // are removals.
                    long duration = defaultItemAnimator.removeDuration;
                    ArrayList pendingRemovals = defaultItemAnimator.pendingRemovals;
                    // Emptiness is read before any list is cleared, because the checks below still
                    // need to know which groups had work.
                    boolean noRemovals = pendingRemovals.isEmpty();
                    ArrayList pendingAdditions = defaultItemAnimator.pendingAdditions;
                    boolean noAdditions = pendingAdditions.isEmpty();
                    ArrayList pendingChanges = defaultItemAnimator.pendingChanges;
                    boolean noChanges = pendingChanges.isEmpty();
                    ArrayList pendingMoves = defaultItemAnimator.pendingMoves;
                    boolean noMoves = pendingMoves.isEmpty();
                    // Removals start at once; the other groups wait for the groups before them.
                    if (!noRemovals || !noAdditions || !noMoves || !noChanges) {
                        for (Object item : pendingRemovals) {
                            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
                            View view = holder.itemView;
                            ViewPropertyAnimator animation = view.animate();
                            // Each removed holder is recorded in removeAnimations before its fade
                            // to alpha 0 starts. The RemoveListener receives the animator, holder,
                            // animation and view.
                            defaultItemAnimator.removeAnimations.add(holder);
                            animation.setDuration(duration).alpha(0.0f).setListener(new RemoveListener(defaultItemAnimator, holder, animation, view)).start();
                        }
                        pendingRemovals.clear();
                        if (!noAdditions) {
                            ArrayList currentAdditions = new ArrayList<>();
                            // The batch is copied and the pending list cleared, so items queued
                            // while this batch waits go into a new batch; the copy is kept in
                            // additionsList.
                            currentAdditions.addAll(pendingAdditions);
                            defaultItemAnimator.additionsList.add(currentAdditions);
                            pendingAdditions.clear();
                            // The last argument selects the batch type: 0 for additions here, 1
                            // for changes and 2 for moves below.
                            PendingAnimationRunner adder = new PendingAnimationRunner(defaultItemAnimator, currentAdditions, 0);
                            if (!noRemovals) {
                                // The batch is posted on its first item's view, and get(0) cannot
                                // fail because noAdditions was false. Additions and changes both
                                // wait only for removals, not for each other.
                                View view = ((AdditionInfo) currentAdditions.get(0)).holder.itemView;
                                view.postOnAnimationDelayed(adder, duration);
                            } else {
                                adder.run();
                            }
                        }
                        if (!noChanges) {
                            ArrayList currentChanges = new ArrayList<>();
                            currentChanges.addAll(pendingChanges);
                            defaultItemAnimator.changesList.add(currentChanges);
                            pendingChanges.clear();
                            PendingAnimationRunner changer = new PendingAnimationRunner(defaultItemAnimator, currentChanges, 1);
                            if (!noRemovals) {
                                View view = ((ChangeInfo) currentChanges.get(0)).holder.itemView;
                                view.postOnAnimationDelayed(changer, duration);
                            } else {
                                changer.run();
                            }
                        }
                        if (!noMoves) {
                            ArrayList currentMoves = new ArrayList<>();
                            currentMoves.addAll(pendingMoves);
                            defaultItemAnimator.movesList.add(currentMoves);
                            pendingMoves.clear();
                            PendingAnimationRunner mover = new PendingAnimationRunner(defaultItemAnimator, currentMoves, 2);
                            if (noRemovals && noAdditions && noChanges) {
                                mover.run();
                            } else {
                                // Moves wait for the removals plus the longer of the add and
                                // change durations. For example, with removal duration 120,
                                // changes present with duration 250 and no additions, the delay is
                                // 120 + max(0, 250) = 370 ms.
                                long removeDelay = noRemovals ? 0L : duration;
                                long totalDelay = Math.max(!noAdditions ? defaultItemAnimator.addDuration : 0L, !noChanges ? defaultItemAnimator.changeDuration : 0L) + removeDelay;
                                View view = ((RecyclerView.ViewHolder) currentMoves.get(0)).itemView;
                                view.postOnAnimationDelayed(mover, totalDelay);
                            }
                        }
                    }
                }
                // Cleared on every run of this branch, including when the view has no item
                // animator or nothing is pending.
                recyclerView.mPostedAnimatorRunner = false;
                return;
        }
    }
}
