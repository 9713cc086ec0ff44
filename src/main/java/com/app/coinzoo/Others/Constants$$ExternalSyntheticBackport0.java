/*
 * Declares an empty final class with no fields or methods.
 */
package com.app.coinzoo.Others;

public final class Constants$$ExternalSyntheticBackport0 {
}
