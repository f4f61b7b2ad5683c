package com.gardenor.daltenix.book.content;

public class BookContentConstants {
}
