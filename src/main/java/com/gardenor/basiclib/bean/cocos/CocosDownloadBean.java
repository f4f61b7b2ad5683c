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
    public List<CocosTemplatePackageBean> templatePackage;
    public CocosTemplatePackageBean mainPackage;
    public List<CocosTemplateResourceBean> resources;
    public int downloadResourceCount;
}
