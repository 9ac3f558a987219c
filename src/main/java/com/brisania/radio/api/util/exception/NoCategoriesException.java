package com.brisania.radio.api.util.exception;

/**
 * Ends a provider's stream when the service answered with no data.
 */
public class NoCategoriesException extends Exception {
}
