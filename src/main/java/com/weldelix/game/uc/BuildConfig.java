package com.weldelix.game.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
