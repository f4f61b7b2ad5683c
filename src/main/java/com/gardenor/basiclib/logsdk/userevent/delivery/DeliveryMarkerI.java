/*
 * Declares an empty final class with no declared members of any kind.
 */
package com.gardenor.basiclib.logsdk.userevent.delivery;

public final class DeliveryMarkerI {
}
