package allen.com.rntestproject;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.hl.qd531";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cp_release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.2";
}
