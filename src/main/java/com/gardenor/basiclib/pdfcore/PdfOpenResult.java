package com.gardenor.basiclib.pdfcore;

public class PdfOpenResult {
}
