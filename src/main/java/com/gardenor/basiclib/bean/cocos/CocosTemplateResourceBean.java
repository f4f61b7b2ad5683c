package com.gardenor.basiclib.bean.cocos;

import java.util.List;

/**
 * One courseware page of a lesson's resource list: the urls of the files it needs.
 */
public class CocosTemplateResourceBean {
    public List<String> resourceList;
}
