/*
 * Holds two route path strings as interface constants, both under the /hybird prefix.
 */
package com.gardenor.appstub.hybird;

public interface HybirdIndex {

    String ROUTE_HYBIRD_SERVICE = "/hybird/HybirdService";

    String ROUTE_HYBIRD_GUIDEAC = "/hybird/OpenH5";
}
