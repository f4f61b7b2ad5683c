package com.gardenor.basiclib.pdfcore;

public class PdfPageInfo {
}
