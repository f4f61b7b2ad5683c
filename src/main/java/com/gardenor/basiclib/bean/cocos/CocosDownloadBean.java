package com.gardenor.basiclib.bean.cocos;

import java.io.Serializable;

/**
 * Resource list of a Cocos lesson module (midplatform_textbook/front/lesson/materials/get_resource_list).
 * Holds the members its compiled callers use; the Cocos screens add theirs.
 */
public class CocosDownloadBean implements Serializable {
}
