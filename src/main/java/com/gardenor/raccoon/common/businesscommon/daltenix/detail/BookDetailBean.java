package com.gardenor.raccoon.common.businesscommon.daltenix.detail;

import java.io.Serializable;

/** Resources of one picture book (answer of getBookResources); the detail screens' members are still to be written. */
public class BookDetailBean implements Serializable {
}
