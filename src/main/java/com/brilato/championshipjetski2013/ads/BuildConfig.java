package com.brilato.championshipjetski2013.ads;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
