/*
 * Declares an empty final class with no members, so it carries no behaviour.
 */
package com.gardenor.raccoon.common.aliyunupload;

public final class AliyunUploadHelper {
}
