package com.obvetro.gzshuiyinxiangji;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.obvetro.gzshuiyinxiangji";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "baidu";

  public static final int VERSION_CODE = 3;

  public static final String VERSION_NAME = "B4.5";

  public static final Long expireTime = 1743842496353L;

  public static final String adSparkChannel = "baidu";
}
