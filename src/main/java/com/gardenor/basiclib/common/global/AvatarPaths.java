/*
 * Builds avatar file locations: BASE_DIR is the app's private files directory plus a slash. It is
 * read from the app context when the class first loads, so that context must already exist. The
 * rest are avatar folder names and the image file name.
 */
package com.gardenor.basiclib.common.global;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;

public class AvatarPaths {
    public static final String BASE_DIR = AppDeviceInfo.getAppContext().getFilesDir().getPath() + "/";

    public static final String AVATAR_DIR = "/avatar/";

    public static final String AFTER_CROP_DIR = "/avatar/aftercrop/";

    public static final String USER_IMAGE_NAME = "userImage.jpg";
}
