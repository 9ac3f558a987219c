/*
 * Declares the single inject call that fills an EditionsFragment's members.
 */
package app.ui;

public interface EditionsFragmentInjector {

	void inject(EditionsFragment editionsFragment);
}
