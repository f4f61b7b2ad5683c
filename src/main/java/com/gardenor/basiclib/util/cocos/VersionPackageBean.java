package com.gardenor.basiclib.util.cocos;

/**
 * Component package versions: each entry names a package zip and where to fetch it.
 */
public class VersionPackageBean {

    public static class Data {
        public String zip_url;
        public String zip_name;
    }
}
