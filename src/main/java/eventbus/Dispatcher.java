/*
 * Declares one callback that delivers an event to a single subscription.
 */
package eventbus;

public interface Dispatcher
{
    void dispatch(Subscription subscription, Object event);
}
