/*
 * Declares an empty public class with no fields or methods.
 */
package com.dorranor.data.model;

public class CityMarkerWeeklyData_$$ExternalSynthetic0 {
}
