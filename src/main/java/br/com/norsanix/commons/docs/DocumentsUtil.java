/*
 * Static helpers that clean and decode text without any instance state. Two methods scan each char
 * against the hex values of the ASCII enum, and onlyNum filters with a regex. The two entity
 * decoders list candidate '&...;' tokens from the input through ExpressionRegularUtility.search,
 * then replace every copy of each token found in a lookup table. The tables are filled once in the
 * static block and are only read afterwards, so calls need no order.
 */
package br.com.norsanix.commons.docs;

import br.com.norsanix.commons.enums.ASCII;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocumentsUtil {

	/**
	 * Percent codes with uppercase hex digits mapped to the character they encode, e.g. "%2F" to
	 * "/"; lookups are case-sensitive, so "%2f" is not a key.
	 */
	private static final Map<String, String> MAP_URL_CODES;
	/**
	 * Named entities mapped to characters, read by escapeHTMLToLiteral; names are case-sensitive,
	 * so "&aacute;" and "&Aacute;" give different letters, and "&nbsp;" maps to a plain space.
	 */
	private static final Map<String, String> MAP_HTML;
	/**
	 * Decimal character references mapped to their characters, read by escapeURLToLiteral; keys
	 * must match exactly, so "&#09;" is a key but "&#9;" is not.
	 */
	private static final Map<String, String> MAP_ISO_8859_1;

	static {

		MAP_URL_CODES = new HashMap<String, String>();
		MAP_URL_CODES.put("%20", " ");
		MAP_URL_CODES.put("%23", "#");
		MAP_URL_CODES.put("%24", "$");
		MAP_URL_CODES.put("%25", "%");
		MAP_URL_CODES.put("%26", "&");
		MAP_URL_CODES.put("%2F", "/");
		MAP_URL_CODES.put("%3A", ":");
		MAP_URL_CODES.put("%3B", ";");
		MAP_URL_CODES.put("%3C", "<");
		MAP_URL_CODES.put("%3D", "=");
		MAP_URL_CODES.put("%3E", ">");
		MAP_URL_CODES.put("%3F", "?");
		MAP_URL_CODES.put("%40", "@");
		MAP_URL_CODES.put("%5B", "[");
		MAP_URL_CODES.put("%5C", "\\");
		MAP_URL_CODES.put("%5D", "]");
		MAP_URL_CODES.put("%5E", "^");
		MAP_URL_CODES.put("%60", "`");
		MAP_URL_CODES.put("%7B", "{");
		MAP_URL_CODES.put("%7C", "|");
		MAP_URL_CODES.put("%7D", "}");
		MAP_URL_CODES.put("%7E", "~");

		MAP_ISO_8859_1 = new HashMap<String, String>();
		MAP_ISO_8859_1.put("&#09;", "\t");
		MAP_ISO_8859_1.put("&#10;", "\n");
		MAP_ISO_8859_1.put("&#13;", "\r");
		MAP_ISO_8859_1.put("&#32;", " ");
		MAP_ISO_8859_1.put("&#33;", "!");
		MAP_ISO_8859_1.put("&#34;", "\"");
		MAP_ISO_8859_1.put("&#35;", "#");
		MAP_ISO_8859_1.put("&#36;", "$");
		MAP_ISO_8859_1.put("&#37;", "%");
		MAP_ISO_8859_1.put("&#38;", "&");
		MAP_ISO_8859_1.put("&#39;", "'");
		MAP_ISO_8859_1.put("&#40;", "(");
		MAP_ISO_8859_1.put("&#41;", ")");
		MAP_ISO_8859_1.put("&#42;", "*");
		MAP_ISO_8859_1.put("&#43;", "+");
		MAP_ISO_8859_1.put("&#44;", ",");
		MAP_ISO_8859_1.put("&#45;", "-");
		MAP_ISO_8859_1.put("&#46;", ".");
		MAP_ISO_8859_1.put("&#47;", "/");
		MAP_ISO_8859_1.put("&#58;", ":");
		MAP_ISO_8859_1.put("&#60;", "<");
		MAP_ISO_8859_1.put("&#61;", "=");
		MAP_ISO_8859_1.put("&#62;", ">");
		MAP_ISO_8859_1.put("&#63;", "?");
		MAP_ISO_8859_1.put("&#64;", "@");
		MAP_ISO_8859_1.put("&#91;", "[");
		MAP_ISO_8859_1.put("&#92;", "\\");
		MAP_ISO_8859_1.put("&#93;", "]");
		MAP_ISO_8859_1.put("&#94;", "^");
		MAP_ISO_8859_1.put("&#95;", "_");
		MAP_ISO_8859_1.put("&#96;", "`");
		MAP_ISO_8859_1.put("&#123;", "{");
		MAP_ISO_8859_1.put("&#124;", "|");
		MAP_ISO_8859_1.put("&#125;", "}");
		MAP_ISO_8859_1.put("&#126;", "~");
		MAP_ISO_8859_1.put("&#161;", "\u00a1");
		MAP_ISO_8859_1.put("&#162;", "\u00a2");
		MAP_ISO_8859_1.put("&#163;", "\u00a3");
		MAP_ISO_8859_1.put("&#164;", "\u00a4");
		MAP_ISO_8859_1.put("&#165;", "\u00a5");
		MAP_ISO_8859_1.put("&#166;", "\u00a6");
		MAP_ISO_8859_1.put("&#167;", "\u00a7");
		MAP_ISO_8859_1.put("&#168;", "\u00a8");
		MAP_ISO_8859_1.put("&#169;", "\u00a9");
		MAP_ISO_8859_1.put("&#170;", "\u00aa");
		MAP_ISO_8859_1.put("&#171;", "\u00ab");
		MAP_ISO_8859_1.put("&#172;", "\u00ac");
		MAP_ISO_8859_1.put("&#173;", "\u00ad");
		MAP_ISO_8859_1.put("&#174;", "\u00ae");
		MAP_ISO_8859_1.put("&#175;", "\u00af");
		MAP_ISO_8859_1.put("&#176;", "\u00b0");
		MAP_ISO_8859_1.put("&#177;", "\u00b1");
		MAP_ISO_8859_1.put("&#178;", "\u00b2");
		MAP_ISO_8859_1.put("&#179;", "\u00b3");
		MAP_ISO_8859_1.put("&#180;", "\u00b4");
		MAP_ISO_8859_1.put("&#181;", "\u00b5");
		MAP_ISO_8859_1.put("&#182;", "\u00b6");
		MAP_ISO_8859_1.put("&#183;", "\u00b7");
		MAP_ISO_8859_1.put("&#184;", "\u00b8");
		MAP_ISO_8859_1.put("&#185;", "\u00b9");
		MAP_ISO_8859_1.put("&#186;", "\u00ba");
		MAP_ISO_8859_1.put("&#187;", "\u00bb");
		MAP_ISO_8859_1.put("&#191;", "\u00bf");
		MAP_ISO_8859_1.put("&#192;", "\u00c0");
		MAP_ISO_8859_1.put("&#193;", "\u00c1");
		MAP_ISO_8859_1.put("&#194;", "\u00c2");
		MAP_ISO_8859_1.put("&#195;", "\u00c3");
		MAP_ISO_8859_1.put("&#196;", "\u00c4");
		MAP_ISO_8859_1.put("&#197;", "\u00c5");
		MAP_ISO_8859_1.put("&#198;", "\u00c6");
		MAP_ISO_8859_1.put("&#199;", "\u00c7");
		MAP_ISO_8859_1.put("&#200;", "\u00c8");
		MAP_ISO_8859_1.put("&#201;", "\u00c9");
		MAP_ISO_8859_1.put("&#202;", "\u00ca");
		MAP_ISO_8859_1.put("&#203;", "\u00cb");
		MAP_ISO_8859_1.put("&#204;", "\u00cc");
		MAP_ISO_8859_1.put("&#205;", "\u00cd");
		MAP_ISO_8859_1.put("&#206;", "\u00ce");
		MAP_ISO_8859_1.put("&#207;", "\u00cf");
		MAP_ISO_8859_1.put("&#208;", "\u00d0");
		MAP_ISO_8859_1.put("&#209;", "\u00d1");
		MAP_ISO_8859_1.put("&#210;", "\u00d2");
		MAP_ISO_8859_1.put("&#211;", "\u00d3");
		MAP_ISO_8859_1.put("&#212;", "\u00d4");
		MAP_ISO_8859_1.put("&#213;", "\u00d5");
		MAP_ISO_8859_1.put("&#214;", "\u00d6");
		MAP_ISO_8859_1.put("&#215;", "\u00d7");
		MAP_ISO_8859_1.put("&#216;", "\u00d8");
		MAP_ISO_8859_1.put("&#217;", "\u00d9");
		MAP_ISO_8859_1.put("&#218;", "\u00da");
		MAP_ISO_8859_1.put("&#219;", "\u00db");
		MAP_ISO_8859_1.put("&#220;", "\u00dc");
		MAP_ISO_8859_1.put("&#221;", "\u00dd");
		MAP_ISO_8859_1.put("&#222;", "\u00de");
		MAP_ISO_8859_1.put("&#223;", "\u00df");
		MAP_ISO_8859_1.put("&#224;", "\u00e0");
		MAP_ISO_8859_1.put("&#225;", "\u00e1");
		MAP_ISO_8859_1.put("&#226;", "\u00e2");
		MAP_ISO_8859_1.put("&#227;", "\u00e3");
		MAP_ISO_8859_1.put("&#228;", "\u00e4");
		MAP_ISO_8859_1.put("&#229;", "\u00e5");
		MAP_ISO_8859_1.put("&#230;", "\u00e6");
		MAP_ISO_8859_1.put("&#231;", "\u00e7");
		MAP_ISO_8859_1.put("&#232;", "\u00e8");
		MAP_ISO_8859_1.put("&#233;", "\u00e9");
		MAP_ISO_8859_1.put("&#234;", "\u00ea");
		MAP_ISO_8859_1.put("&#235;", "\u00eb");
		MAP_ISO_8859_1.put("&#236;", "\u00ec");
		MAP_ISO_8859_1.put("&#237;", "\u00ed");
		MAP_ISO_8859_1.put("&#238;", "\u00ee");
		MAP_ISO_8859_1.put("&#239;", "\u00ef");
		MAP_ISO_8859_1.put("&#240;", "\u00f0");
		MAP_ISO_8859_1.put("&#241;", "\u00f1");
		MAP_ISO_8859_1.put("&#242;", "\u00f2");
		MAP_ISO_8859_1.put("&#243;", "\u00f3");
		MAP_ISO_8859_1.put("&#244;", "\u00f4");
		MAP_ISO_8859_1.put("&#245;", "\u00f5");
		MAP_ISO_8859_1.put("&#246;", "\u00f6");
		MAP_ISO_8859_1.put("&#247;", "\u00f7");
		MAP_ISO_8859_1.put("&#248;", "\u00f8");
		MAP_ISO_8859_1.put("&#249;", "\u00f9");
		MAP_ISO_8859_1.put("&#250;", "\u00fa");
		MAP_ISO_8859_1.put("&#251;", "\u00fb");
		MAP_ISO_8859_1.put("&#252;", "\u00fc");
		MAP_ISO_8859_1.put("&#253;", "\u00fd");
		MAP_ISO_8859_1.put("&#254;", "\u00fe");
		MAP_ISO_8859_1.put("&#255;", "\u00ff");

		MAP_HTML = new HashMap<String, String>();
		MAP_HTML.put("&aacute;", "\u00e1");
		MAP_HTML.put("&acirc;", "\u00e2");
		MAP_HTML.put("&agrave;", "\u00e0");
		MAP_HTML.put("&atilde;", "\u00e3");
		MAP_HTML.put("&ccedil;", "\u00e7");
		MAP_HTML.put("&eacute;", "\u00e9");
		MAP_HTML.put("&ecirc;", "\u00ea");
		MAP_HTML.put("&iacute;", "\u00ed");
		MAP_HTML.put("&oacute;", "\u00f3");
		MAP_HTML.put("&ocirc;", "\u00f4");
		MAP_HTML.put("&otilde;", "\u00f5");
		MAP_HTML.put("&uacute;", "\u00fa");
		MAP_HTML.put("&Aacute;", "\u00c1");
		MAP_HTML.put("&Acirc;", "\u00c2");
		MAP_HTML.put("&Agrave;", "\u00c0");
		MAP_HTML.put("&Atilde;", "\u00c3");
		MAP_HTML.put("&Ccedil;", "\u00c7");
		MAP_HTML.put("&Eacute;", "\u00c9");
		MAP_HTML.put("&Ecirc;", "\u00ca");
		MAP_HTML.put("&Iacute;", "\u00cd");
		MAP_HTML.put("&Oacute;", "\u00d3");
		MAP_HTML.put("&Ocirc;", "\u00d4");
		MAP_HTML.put("&Otilde;", "\u00d5");
		MAP_HTML.put("&Uacute;", "\u00da");
		MAP_HTML.put("&lt;", "<");
		MAP_HTML.put("&gt;", ">");
		MAP_HTML.put("&amp;", "&");
		MAP_HTML.put("&nbsp;", " ");
	}

	// Replaces each char flagged as replaceHex in ASCII by "%" plus its hex code
	public static String replaceAsciiToHex(final String value) throws Exception {
		// A null value throws NullPointerException at value.length(), whereas removeEspecialChar
		// returns "" for null.
		String converter = "";
		for (int i = 0; i < value.length(); i++) {
			boolean keepChar = true;
			for (ASCII asc : ASCII.values()) {
				// Integer.toHexString gives lowercase hex with no leading zero, e.g. ' ' gives
				// "20" and a tab gives "9", so an enum value only matches if written that way,
				// case aside.
				if (asc.getValue().equalsIgnoreCase(Integer.toHexString(value.charAt(i)))) {
					// A matching constant whose replaceHex is false does not end the search; later
					// constants are still tried, and if none replaces the char, it is kept as is.
					if (asc.isReplaceHex()) {
						keepChar = false;
						// The code written out is the enum's own value, so its letter case carries
						// into the result.
						converter = converter.concat(new StringBuilder("%").append(asc.getValue()).toString());
						break;
					}
				}

			}
			if (keepChar) {
				converter = converter.concat(String.valueOf(value.charAt(i)));
			}
		}

		return converter;
	}

	// Drops every char whose hex code is listed in ASCII
	public static String removeEspecialChar(final String value) throws Exception {
		String converter = "";
		// Null gives ""; otherwise a char is dropped when any ASCII constant holds its hex code,
		// whatever its replaceHex flag.
		if (value != null) {
			for (int i = 0; i < value.length(); i++) {
				boolean keepChar = true;
				for (ASCII asc : ASCII.values()) {
					if (asc.getValue().equalsIgnoreCase(Integer.toHexString(value.charAt(i)))) {
						keepChar = false;
						break;
					}

				}
				if (keepChar) {
					converter = converter.concat(String.valueOf(value.charAt(i)));
				}
			}
			return converter;
		} else {
			return converter;
		}

	}

	// Keeps only digits and '+'
	public static String onlyNum(final String value) throws Exception {
		if (value == null) {
			return "";
		}
		String result = "";

		// Only ASCII digits and '+' survive, in order, e.g. "+55 (11) 98" gives "+551198"; input
		// with neither gives "".
		Pattern p = Pattern.compile("[0-9+]");
		Matcher m = p.matcher(value);
		while (m.find()) {
			result = result.concat(m.group());
		}
		return result;
	}

	/**
	 * Decodes the named entities in MAP_HTML and leaves unknown ones as they are. It then turns
	 * "&nbsp" and runs of whitespace into single spaces and trims.
	 */
	public static String escapeHTMLToLiteral(String str) throws Exception {

		if (str == null) {
			return "";
		}

		// The '&' check only skips the entity scan; the whitespace step at the end still runs on
		// every non-null input.
		Pattern pattern = Pattern.compile("\\&");
		Matcher mat = pattern.matcher(str);
		if (mat.find()) {
			// Each match runs from an '&' to the nearest ';' with no other '&' between. Matches
			// come from the input string, so text produced by a replacement is decoded only if
			// that entity also appeared in the input.
			for (String escape : ExpressionRegularUtility.search(new StringBuffer(str), "&[^&;]*;")) {
				if (DocumentsUtil.MAP_HTML.containsKey(escape)) {
					// The key is used as a regex, which matches literally because entity keys hold
					// only letters, '&' and ';'. replaceAll swaps every copy at once, so when the
					// same entity is listed again nothing is left to replace. No value here
					// contains '$' or '\', so no quoting is needed.
					str = str.replaceAll(escape, DocumentsUtil.MAP_HTML.get(escape));
				}
			}
		}

		// This also catches "&nbsp" without ';'. A run of two or more whitespace chars, newlines
		// included, becomes one space, e.g. "a \n b" gives "a b". A single tab or newline is kept.
		return str.replaceAll("&nbsp|\\s{2,}", " ").trim();
	}

	/**
	 * sbf is only read: it is turned into a String and a new StringBuffer is returned, leaving sbf
	 * unchanged; a null sbf throws NullPointerException.
	 */
	public static StringBuffer escapeURLToLiteral(StringBuffer sbf) throws Exception {
		return new StringBuffer(escapeURLToLiteral(sbf.toString()));
	}

	/**
	 * Decodes the references in MAP_ISO_8859_1, then turns every "%20" into a space; unknown
	 * references and other percent codes are left as they are.
	 */
	public static String escapeURLToLiteral(String str) throws Exception {

		if (str == null) {
			return "";
		}

		Pattern pattern = Pattern.compile("\\&");
		Matcher mat = pattern.matcher(str);
		if (mat.find()) {
			// The match is lazy, so each candidate runs from an '&' to the first ';' after it, and
			// '.' does not cross a line break.
			for (String escape : ExpressionRegularUtility.search(new StringBuffer(str), "&.*?;")) {
				if (DocumentsUtil.MAP_ISO_8859_1.containsKey(escape)) {
					// quoteReplacement is needed because values such as "$" and "\" are special in
					// replacement text, and unquoted "&#36;" would make replaceAll throw. Keys
					// hold only '&', '#', digits and ';', so as a regex they match literally.
					str = str.replaceAll(escape, Matcher.quoteReplacement(DocumentsUtil.MAP_ISO_8859_1.get(escape)));
				}
			}
		}

		// This runs after entity decoding, so "&#37;20" first becomes "%20" and then a single
		// space.
		return str.replaceAll("%20", " ");
	}

}
