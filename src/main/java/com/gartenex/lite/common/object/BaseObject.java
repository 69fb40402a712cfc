/*
 * Empty base class that gives subclasses Java Serializable support.
 */
package com.gartenex.lite.common.object;

import java.io.Serializable;

public class BaseObject implements Serializable {
}
