package com.gardenor.community.data;

/**
 * A tag of a post (PostInfoBean.PostsInfo.tags).
 */
public class TagBean {
    public String id;
    public String name;
}
