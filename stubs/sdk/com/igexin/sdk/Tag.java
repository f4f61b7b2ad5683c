// Stand-in for com.igexin.sdk.Tag of the Getui push SDK (not served by Maven Central / Google
// Maven): a named push tag, as the app builds them from the server's push_tags.
package com.igexin.sdk;

public class Tag {

    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
