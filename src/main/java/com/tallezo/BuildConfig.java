package com.tallezo;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
