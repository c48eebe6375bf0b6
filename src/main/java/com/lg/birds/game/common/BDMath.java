/*
 * Unit conversions for temperature and length. For example, 100 degrees Celsius gives 212
 * Fahrenheit.
 */
package com.lg.birds.game.common;

public class BDMath {
	
	public static enum LengthUnit {
		CM, METERS, INCHES, FEET
	}
	
	
	public static double convertCelsiusToFahrenheit(double c) {
		return (1.8 * c) + 32.0;
	}


	public static double convertFahrenheitToCelsius(double f) {
		return (f - 32.0) / 1.8;
	}
	
	
	public static double convertLengthUnit(LengthUnit fromUnit, LengthUnit toUnit, double value) {
		// Length goes through centimetres, first from the source unit and then to the target. For
		// example, 2 FEET is 60.96 cm, which is about 24.00001 INCHES. A null unit leaves 0.0.
		double cm = 0.0;
		
		if (fromUnit == LengthUnit.CM) {
			cm = value;
			
		} else if (fromUnit == LengthUnit.METERS) {
			cm = value * 100;
			
		} else if (fromUnit == LengthUnit.INCHES) {
			cm = value * 2.54;
			
		} else if (fromUnit == LengthUnit.FEET) {
			cm = value * 30.48;
		}
		
		double toValue = 0.0;
		
		if (toUnit == LengthUnit.CM) {
			toValue = cm;
			
		} else if (toUnit == LengthUnit.METERS) {
			toValue = cm * 0.01;
			
		} else if (toUnit == LengthUnit.INCHES) {
			toValue = cm * 0.393701;
			
		} else if (toUnit == LengthUnit.FEET) {
			toValue = cm * 0.032808;
		}
		
		return toValue;
	}
}
