/*
 * Empty class with no members or behavior shown here.
 */
package com.gardenor.appstub.openclass.util;

public class ShareUtil {
}
