package com.gardenor.account.bean;

import java.util.List;

/**
 * The levels of the unit knowledge page (/UnitKnowledge/getLevels), mapped by fastjson.
 */
public class UnitListBean {
    public List<UnitInfo> levels;
}
