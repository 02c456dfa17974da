package ah7500.converter;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
