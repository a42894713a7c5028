/*
 * Maps an extracted entry's file name to its absolute path on disk; a repeated name replaces the
 * earlier path, and an unknown one gets null.
 */
package br.com.norsanix.commons.jar;

import java.util.HashMap;
import java.util.Map;

public class JarContentExtracted {
	
	private Map<String, String> extractedFiles = new HashMap<String, String>();

	public void put(String relativePathInJar, String absolutePathInFS) {
		
		extractedFiles.put(relativePathInJar, absolutePathInFS);
		
	}

	public String get(String relativePathInJar) {
		
		return extractedFiles.get(relativePathInJar);

	}

}
