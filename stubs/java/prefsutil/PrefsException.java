/*
 * Stand-in for the Tray preferences library's item-not-found exception (not served): thrown by
 * PreferenceStore when a key has no readable value.
 */
package prefsutil;

public class PrefsException extends Exception {

    public PrefsException(String message) {
        super(message);
    }
}
