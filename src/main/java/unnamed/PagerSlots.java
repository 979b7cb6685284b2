/*
 * Holds cursor state for a RecyclerView layout pass and hands out views one at a time, starting at
 * anchorPosition and moving by direction. When scrapList is set, views come only from that list,
 * and after each one the anchor jumps to the nearest remaining scrap position. Otherwise views
 * come from the Recycler one adapter position at a time. anchorPosition becomes -1 when no scrap
 * view is left ahead.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PagerSlots {
    public boolean hasLayout;
    public int anchorOffset;
    public int extraSpace;
    /**
     * Adapter position of the next view to hand out; -1 once the scrap list has none left in the
     * current direction.
     */
    public int anchorPosition;
    /**
     * Multiplier for position steps and distance checks: +1 moves toward higher positions, -1
     * toward lower ones.
     */
    public int direction;
    public int firstVisibleIndex;
    public int itemCount;
    public int pageSize;
    public int scrapOffset;
    public int stepIndex;
    /**
     * When non-null, nextViewFrom serves only these holders and never asks the Recycler.
     */
    public List scrapList;
    public boolean isFinished;

    public final void updateAnchorFrom(View view) {
        int bestDistance = Integer.MAX_VALUE;
        View closestView = null;
        int size = scrapList.size();
        for (int i = 0; i < size; i ++) {
            View otherView = ((RecyclerView.ViewHolder) scrapList.get(i)).itemView;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) otherView.getLayoutParams();
            if (otherView == view || layoutParams.isItemRemoved()) {
                continue;
            }
            // Positions behind the anchor give a negative distance and are skipped. For example,
            // with anchor 4 and direction -1, position 2 gives (2-4)*-1 = 2 and position 5 gives
            // -1, so position 2 is chosen.
            int distance = (layoutParams.getViewLayoutPosition() - anchorPosition) * direction;
            if (distance < 0) {
                continue;
            }
            if (distance < bestDistance) {
                closestView = otherView;
                bestDistance = distance;
                // An exact match at the anchor cannot be beaten, so the scan stops early.
                if (distance == 0) {
                    break;
                }
            }
        }
        if (closestView == null) {
            anchorPosition = -1;
        } else {
            anchorPosition = ((RecyclerView.LayoutParams) closestView.getLayoutParams()).getViewLayoutPosition();
        }
    }




    public final View nextViewFrom(RecyclerView.Recycler recycler) {
        if (scrapList != null) {
            int size = scrapList.size();
            for (int iterate = 0; iterate < size; iterate ++) {
                View scrapView = ((RecyclerView.ViewHolder) scrapList.get(iterate)).itemView;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) scrapView.getLayoutParams();
                // Removed items and views away from the anchor are passed over. Only a scrap view
                // sitting exactly at anchorPosition is returned, and null means none matched.
                if (layoutParams.isItemRemoved() || anchorPosition != layoutParams.getViewLayoutPosition()) {
                    continue;
                }
                updateAnchorFrom(scrapView);
                return scrapView;
            }
            return null;
        }
        // Without a scrap list the Recycler supplies the view at the anchor, and the anchor then
        // steps by direction, for example 7 to 8 when direction is +1.
        View recycled = recycler.getViewForPosition(anchorPosition);
        anchorPosition += direction;
        return recycled;
    }


}
