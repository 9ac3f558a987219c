/*
 * Joins AppInjector and three other interfaces into the abstract base that AppComponent extends.
 */
package app.inject;

public abstract class AppComponentBase implements AppInjector, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, cc.a_2 {

}
