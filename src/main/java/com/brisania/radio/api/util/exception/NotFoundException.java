package com.brisania.radio.api.util.exception;

/**
 * Ends a provider's stream when no category has the name looked for.
 */
public class NotFoundException extends Exception {
}
