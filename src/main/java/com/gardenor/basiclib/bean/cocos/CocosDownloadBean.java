package com.gardenor.basiclib.bean.cocos;

import java.io.Serializable;
import java.util.List;

/**
 * Resource list of a Cocos lesson module (midplatform_textbook/front/lesson/materials/get_resource_list):
 * template packages, the core package and the courseware resources, of which the first
 * downloadResourceCount must be present before class. Holds the members its compiled callers use;
 * the Cocos screens add theirs.
 */
public class CocosDownloadBean implements Serializable {
    /** "type" extra of CocosDownloadActivity: which module's resources to fetch. */
    public static final int TYPE_COCOS_PREVIEW = 1;
    public static final int TYPE_COCOS_CLASS = 2;
    public static final int TYPE_COCOS_HOMEWORK = 3;
    /** lesson_module of the resource request and the reports. */
    public static final String TYPE_LESSON_MODULE_PRE_CLASS = "pre_class";
    public static final String TYPE_LESSON_MODULE_IN_CLASS = "in_class";
    public static final String TYPE_LESSON_MODULE_POST_CLASS = "post_class";

    public List<CocosTemplatePackageBean> templatePackage;
    public CocosTemplatePackageBean mainPackage;
    public List<CocosTemplateResourceBean> resources;
    public int downloadResourceCount;
    public VadConfigBean vadConfig;

    /** voice activity detection settings the classroom reads */
    public static class VadConfigBean implements Serializable {
        public int vadSwitch;
        public int vadSeek;
        public int vadRefLength;
    }
}
