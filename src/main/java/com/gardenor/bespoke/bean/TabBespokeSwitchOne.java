package com.gardenor.bespoke.bean;

/**
 * Asks the booking tab to show its first page.
 */
public class TabBespokeSwitchOne {
}
