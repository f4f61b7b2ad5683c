package com.gardenor.basiclib.network.cdn;

import java.util.List;

/**
 * The res of domain_list: the CDN hosts and the test URLs to probe them by.
 */
public class CdnDomainListBean {
    public List<String> domain_list;
    public List<String> test_url_list;
}
