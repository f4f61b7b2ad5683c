package com.gardenor.daltenix.book.content;

public class ContentConstants {
}
