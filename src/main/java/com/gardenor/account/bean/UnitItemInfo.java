package com.gardenor.account.bean;

import java.util.List;

/**
 * One unit of a level with its entries (UnitItemBean).
 */
public class UnitItemInfo {
    public String id;
    public String name;
    public List<UnitItem> items;
}
