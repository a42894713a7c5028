/*
 * Thin wrappers over java.util.regex that compile the given pattern on each call and then join all
 * matches into one string, list them, or replace them.
 */
package br.com.norsanix.commons.docs;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class ExpressionRegularUtility {

	public static String find(String value, String pattern) throws Exception {
		// StringUtils.isBlank makes null, empty and whitespace-only input return "" before any
		// pattern is compiled.
		if (StringUtils.isBlank(value)) {
			return "";
		} else {
			StringBuffer sb = new StringBuffer(value);
			return find(sb, pattern);
		}
	}

	public static String find(StringBuffer value, String pattern) throws Exception {
		if (value == null) {
			return "";
		}
		String result = "";

		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(value);
		// Matches are joined with nothing between, e.g. "a1b22" with "\\d+" gives "122".
		while (m.find()) {
			result = result.concat(m.group());
		}
		return result;
	}

	public static List<String> search(StringBuffer value, String pattern) throws Exception {
		List<String> lista = new ArrayList<String>();

		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(value);
		// Matches are kept in input order, duplicates included; no match gives an empty list.
		while (m.find()) {
			lista.add(m.group());
		}
		return lista;
	}

	public static String replace(StringBuffer value, String pattern, String valueReplace) throws Exception {
		String result = value.toString();

		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(value);
		while (m.find()) {
			// valueReplace follows Matcher replacement syntax, so "$1" inserts a group; with no
			// match the input text is returned unchanged.
			result = m.replaceAll(valueReplace);
		}

		return result;
	}

}
