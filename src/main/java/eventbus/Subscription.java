/*
 * Pairs a subscriber object with one of its methods; two subscriptions are equal only for the very
 * same subscriber instance and equal methods.
 */
package eventbus;

public final class Subscription
{
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;

    /**
     * Volatile so a change made on one thread is seen by threads that read it later; starts true.
     */
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod)
    {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        active = true;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof Subscription
           	&& subscriber == ((Subscription) other).subscriber
                && subscriberMethod.equals(((Subscription) other).subscriberMethod);
    }

    @Override
    public int hashCode()
    {
        // Uses the method's own hash, which agrees with SubscriberMethod.equals.
        return subscriber.hashCode() + subscriberMethod.hashCode();
    }
}
