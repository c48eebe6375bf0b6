/*
 * Static helpers that read from org.json objects and arrays. Each returns a fallback instead of
 * throwing: the caller's initValue or null. Any JSONException is caught and its stack trace
 * printed.
 */
package com.lg.birds.game.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BDJSONUtil {
	
	/**
	 * JSONObject에서 key에 해당하는 String만 추출한다.
	 */
	public static String getString(JSONObject jsonObject, String name, String initValue) {
		String returnString = initValue;
		
		try {
			// isNull is true both for a missing key and for an explicit JSON null, so either case
			// keeps initValue.
			if (!jsonObject.isNull(name)) {
				returnString = jsonObject.getString(name);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return returnString;
	}
	
	
	public static String getJSonObjectKeyName(JSONObject jsonObject, String initValue) {
		String returnString = initValue;
		
		try {
			// Takes the first key name that names() reports, so it is meant for objects holding a
			// single key.
			returnString = jsonObject.names().getString(0);
			
		} catch (JSONException e) {
			e.printStackTrace();
		} 
		
		return returnString;
	}

	
	
	public static JSONObject getArrayJSONObject(JSONArray jsonArray, int index) {
		JSONObject returnJSONObject = null;
		
		try {
			// An index out of range or a null element leaves the result null. A non-object element
			// throws, which is caught, and also gives null.
			if (!jsonArray.isNull(index)) {
				returnJSONObject = jsonArray.getJSONObject(index);
			} 
		} catch(JSONException e) {
			e.printStackTrace();
		}
		
		return returnJSONObject;
	}
	
	
	/**
	 * 문자열을 JSONArray로 변환
	 */
	public static JSONArray getStringToJsonArray(String line) {
		JSONArray returnJSON = null;
		JSONTokener jsonTokener = new JSONTokener(line);

		try {
			// Parses only the first JSON value in the string. Malformed text is caught and null is
			// returned.
			returnJSON = (JSONArray) jsonTokener.nextValue();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return returnJSON;
	}
}
