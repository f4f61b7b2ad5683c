package com.gardenor.basiclib.bean.cocos;

import java.util.List;

/**
 * A lesson's Cocos resource list (get_resource_list): template packages, the core package and the
 * courseware resources, of which the first downloadResourceCount must be present before class.
 */
public class CocosDownloadBean {
    public List<CocosTemplatePackageBean> templatePackage;
    public CocosTemplatePackageBean mainPackage;
    public List<CocosTemplateResourceBean> resources;
    public int downloadResourceCount;
}
