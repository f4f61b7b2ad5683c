package com.gardenor.basiclib.widget;

public class DrawableSpan {
}
