/*
 * Bundles a Throwable with the event and subscriber it concerns, in public final fields set once
 * by the constructor.
 */
package eventbus;

import org.greenrobot.eventbus.EventBus;

public final class FailureEvent
{
    public final Throwable cause;
    public final Object event;
    public final Object subscriber;

    public FailureEvent(EventBus bus, Throwable cause, Object event,
   		Object subscriber)
    {
        this.cause = cause;
        this.event = event;
        this.subscriber = subscriber;
    }
}
