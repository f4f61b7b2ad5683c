package com.gardenor.basiclib.bean.cocos;

import java.io.Serializable;

/**
 * A Cocos core or template package of a lesson's resource list: its download url and, for
 * templates, the uniq key its downloaded state is kept under.
 */
public class CocosTemplatePackageBean implements Serializable {
    public String url;
    public String uniq;
}
