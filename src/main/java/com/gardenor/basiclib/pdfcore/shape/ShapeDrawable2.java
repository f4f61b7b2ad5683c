package com.gardenor.basiclib.pdfcore.shape;

public class ShapeDrawable2 {
}
