package pe.zaldeza.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "pe.zaldeza.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "gms";

  public static final int VERSION_CODE = 88;

  public static final String VERSION_NAME = "3.1.4";

  public static final String BASE_URL = "https://app.example/";

  public static final String ENVIRONMENT = "";

  public static final String SERVICE_USED = "g";
}
