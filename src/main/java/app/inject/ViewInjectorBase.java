/*
 * Abstract base joining ServiceInjector and cc.a_2; AppComponent.ServiceCImpl extends it.
 */
package app.inject;

import app.player.ServiceInjector;

public abstract class ViewInjectorBase implements ServiceInjector, cc.a_2 {

}
