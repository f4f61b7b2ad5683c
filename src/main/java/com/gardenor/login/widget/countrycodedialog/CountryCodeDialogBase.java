/*
 * Declares an empty final class with no fields or methods.
 */
package com.gardenor.login.widget.countrycodedialog;

public final class CountryCodeDialogBase {
}
