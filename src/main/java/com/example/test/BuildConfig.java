package com.example.test;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
