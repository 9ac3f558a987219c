/*
 * Abstract base joining four interfaces; AppComponent.ActivityRetainedCImpl extends it.
 */
package app.inject;

public abstract class ServiceInjectorBase implements zb.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, cc.a_2 {
}
