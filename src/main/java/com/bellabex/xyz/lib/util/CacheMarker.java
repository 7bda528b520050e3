/*
 * Empty package-private class with no fields or methods.
 */
package com.bellabex.xyz.lib.util;

class CacheMarker {
}
