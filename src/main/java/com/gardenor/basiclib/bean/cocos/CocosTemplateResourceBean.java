package com.gardenor.basiclib.bean.cocos;

import java.io.Serializable;
import java.util.List;

/**
 * One courseware page of a lesson's resource list: the urls of the files it needs.
 */
public class CocosTemplateResourceBean implements Serializable {
    public List<String> resourceList;
}
