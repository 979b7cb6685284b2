/*
 * Lock-free queue of Runnables built from a chain of QueueCore segments. _cur$volatile points at
 * the current segment and is advanced through curUpdater with compare-and-set whenever a segment
 * signals it must be left. Each operation then retries on the successor segment, so no lock is
 * held.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class TaskQueue{

    public static final AtomicReferenceFieldUpdater curUpdater=AtomicReferenceFieldUpdater.newUpdater(TaskQueue.class,Object.class,"_cur$volatile");


    private volatile Object _cur$volatile;

    public TaskQueue(){
        // The queue starts with a segment of capacity 8, created with the flag false.
        _cur$volatile=new QueueCore(8, false);
    }

    public final boolean addTask(Runnable element){
        for( ; ;){
            QueueCore cur = (QueueCore) curUpdater.get(this);
            // Result 0 means added and 2 means the add is refused with false. Result 1 moves to
            // the next segment and retries, and any other value simply retries.
            switch(cur.addLast(element)){
                case 0:
                    return true;
                case 1:
                    QueueCore next= cur.next();
                    // The swing stops as soon as the CAS succeeds or another thread has already
                    // replaced cur, so the outer loop rereads the current segment either way.
                    while(!curUpdater.compareAndSet(this,cur,next)){
                        if (curUpdater.get(this)!=cur)
                            break;
                    }
                    break;
                case 2:
                    return false;
                default:
                    continue;
            }
        }
    }

    public final void removeFinished(){
        while(true){
            QueueCore cur = (QueueCore) curUpdater.get(this);
            // A true close ends the call; otherwise the segment was replaced, so the loop advances
            // and closes the next one.
            if (cur.close())
                return;
            QueueCore next=cur.next();
            while(!curUpdater.compareAndSet(this,cur,next)){
                if (curUpdater.get(this)!=cur)
                    break;
            }
        }
    }

    public final int size(){
        QueueCore cur = (QueueCore) curUpdater.get(this);
        // STATE packs the head index in bits 0-29 and the tail in bits 30-59. For example, head
        // 0x3FFFFFFE and tail 1 give (1 - 0x3FFFFFFE) & 0x3FFFFFFF = 3 after wrap-around.
        long state = QueueCore.STATE.get(cur);
        // tail index minus head index, kept within the index range
        return ((int)((state & 0xFFFFFFFC0000000L) >> 30) - (int)(state & 0x3FFFFFFFL)) & 0x3FFFFFFF;
    }

    public final Object removeFirstOrNull(){
        while(true){
            QueueCore cur = (QueueCore) curUpdater.get(this);
            Object result = cur.removeFirst();
            // REMOVE_FROZEN means this segment can no longer serve removals, so the queue advances
            // and tries the next segment. Any other result, including null for empty, is returned
            // as is.
            if (result != QueueCore.REMOVE_FROZEN) {
                return result;
            }
            QueueCore next=cur.next();
            while(!curUpdater.compareAndSet(this,cur,next)){
                if (curUpdater.get(this)!=cur)
                    break;
            }
        }
    }
}
