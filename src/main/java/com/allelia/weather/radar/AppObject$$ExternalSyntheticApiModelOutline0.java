/*
 * Declares an empty final class with no fields, methods or supertypes.
 */
package com.allelia.weather.radar;

public final /* synthetic */ class AppObject$$ExternalSyntheticApiModelOutline0 {
}
