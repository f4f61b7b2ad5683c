package com.gardenor.basiclib.widget.wheel;

import java.util.List;

/**
 * A wheel of WheelMenu entries; maxLength is the number of entries it shows.
 */
public class WheelViewAdapter extends WheelAdapter<WheelMenu> {

    public WheelViewAdapter(List<WheelMenu> menus, int maxLength) {
        super(menus.subList(0, Math.min(maxLength, menus.size())).toArray(new WheelMenu[0]));
    }
}
