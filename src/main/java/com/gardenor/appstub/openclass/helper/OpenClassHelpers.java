package com.gardenor.appstub.openclass.helper;

/**
 * Final and empty, so it has nothing to create or extend.
 */
public final class OpenClassHelpers {
}
