package com.brisania.radio.api.util.bean;

/**
 * The radio lists the app shows, one tab each; RadioProvider.get serves each, RadioCache keeps the
 * last one under its name, and RadiosFragment gets it as its "type" argument.
 */
public enum RadioType {
    LIVE, HOURLY, SHORTS, EDITIONS, MIX, SHOWS
}
