/*
 * Empty final class with no members, fields or behavior.
 */
package com.brisania.radio.android;

public final class App_ComponentTreeDeps {
}
