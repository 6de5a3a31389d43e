package com.valvatro.nails;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
