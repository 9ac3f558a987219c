/*
 * Wraps an event with its subscription and a next link; obtain reuses an entry from a shared
 * static pool when one is available and allocates otherwise.
 */
package eventbus;

import java.util.ArrayList;
import java.util.List;

public final class PendingPost
{
    /**
     * Shared by all threads, so access it only while holding its monitor, as obtain does.
     */
    public final static List<PendingPost> pool = new ArrayList<PendingPost>();

    public PendingPost next;
    public Object event;
    public Subscription subscription;

    public PendingPost(Object event, Subscription subscription)
    {
        this.event = event;
        this.subscription = subscription;
    }

    public static PendingPost obtain(Subscription subscription, Object event)
    {
        synchronized (pool)
        {
            int size = pool.size();
            if (size > 0)
            {
                PendingPost pendingPost = pool.remove(size - 1);

                pendingPost.event = event;
                pendingPost.subscription = subscription;
                // Resetting next stops a reused entry from still pointing into an old chain.
                pendingPost.next = null;
                return pendingPost;
            }
        }

        return new PendingPost(event, subscription);
    }
}
