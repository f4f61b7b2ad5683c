package com.gardenor.basiclib.pdfcore.shape;

public class ShapeManager {
}
