package com.dalroro.sjxz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalroro.sjxz";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20240426;
  public static final String VERSION_NAME = "3.6.1";
}
