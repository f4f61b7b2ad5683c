package com.gardenor.bespoke.adapter;

/**
 * 标记位,无实际作用
 */
public final class EmptyAdapterStub {
}
