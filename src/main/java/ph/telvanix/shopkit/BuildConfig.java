package ph.telvanix.shopkit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ph.com.telvanix.shopkit";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.2.13";
  public static final int VERSION_CODE = 20;
}
