package com.brisania.radio.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.radioplayer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "playStore";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "3.3.0-play-store";
  public static final Boolean CLEAR_DATA = Boolean.FALSE;
}
