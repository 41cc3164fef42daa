package garvidor.company.agaahimaali;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "garvidor.company.agaahimaali";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "amain";
    public static final int VERSION_CODE = 28;
    public static final String VERSION_NAME = "1.2.40";
    public static final String ASSIST_AGENT_UUID = "";
    public static final String BASEURL = "http://app.sample.example/api/";
}
