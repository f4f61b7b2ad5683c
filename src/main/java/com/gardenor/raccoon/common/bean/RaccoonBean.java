/*
 * Empty base class whose only role is making subclasses Serializable.
 */
package com.gardenor.raccoon.common.bean;

import java.io.Serializable;

public class RaccoonBean implements Serializable {
}
