/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (not served by any registry): an item that
 * tells a BaseMultiItemQuickAdapter which of its registered layouts it is shown with.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
