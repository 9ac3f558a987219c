/*
 * Empty serializable type with no fields or methods.
 */
package com.brisania.radio.api.domain;

import java.io.Serializable;

public class User implements Serializable {
}
