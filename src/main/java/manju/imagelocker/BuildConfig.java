package manju.imagelocker;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
