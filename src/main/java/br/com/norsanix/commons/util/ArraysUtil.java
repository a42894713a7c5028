/*
 * Copies an array into a new, resizable ArrayList rather than returning the fixed-size view that
 * Arrays.asList gives.
 */
package br.com.norsanix.commons.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArraysUtil {
	
	public static <T> List<T> asList (T[] obj) {
		return new ArrayList<T>(Arrays.asList(obj));
	}
	
}
