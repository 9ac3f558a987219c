/*
 * Describes one subscriber method: the reflected Method, its event type, thread mode, priority and
 * sticky flag. Equality compares a key string built lazily from the declaring class name, method
 * name and event type name, while the hash comes from the Method itself.
 */
package eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod
{
    /** Used for comparison */
    public String methodString;
    public final Method method;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, int priority,
    		boolean sticky)
    {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Synchronized and guarded by the null check so the key is built at most once per instance;
     * for a method onEvent declared in class a.B and taking a.E, the key is "a.B#onEvent(a.E".
     */
    public final synchronized void buildMethodString()
    {
        if (methodString == null)
        {
            StringBuilder builder = new StringBuilder(64);
            String className = method.getDeclaringClass().getName();
            String name = method.getName();
            String eventTypeName = eventType.getName();

            builder.append(className)
            	.append('#')
            	.append(name)
            	.append('(')
            	.append(eventTypeName);

            methodString = builder.toString();
        }
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (other instanceof SubscriberMethod)
        {
            // Both keys are built first because either may still be null.
            buildMethodString();
            ((SubscriberMethod) other).buildMethodString();

            return methodString.equals(((SubscriberMethod) other).methodString);
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return method.hashCode();
    }
}
