package com.gardenor.bespoke.bean;

/**
 * The teacher's "levelk_info" block of the teacher detail reply. The detail page keeps it with the
 * teacher but reads none of its fields.
 */
public class LevelKInfoBean {
}
