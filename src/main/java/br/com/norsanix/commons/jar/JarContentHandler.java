/*
 * Copies the jar entries whose file names contain a filter out to disk and reports where each
 * went. The public extractResources turns a resource URL into a jar path; the private overload
 * then walks the entries, replaces any old output file with an empty one, copies the bytes in and
 * records the name with its path. The output folder is fixed at construction.
 */
package br.com.norsanix.commons.jar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.io.FileUtils;

public class JarContentHandler implements Serializable {

	private static final long serialVersionUID = -2886412441885164505L;
	
	private final String FILE_SEPARATOR = System.getProperty("file.separator");
	private final String outputDir;
	private String[] urlProtocols = { "file:", "jar:", "vfs:" };
	
	public JarContentHandler() {

		this.outputDir = System.getProperty("java.io.tmpdir");
		
	}

	public JarContentHandler(String outputDirPath) {
		
		this.outputDir = outputDirPath;
	
	}
	
	public JarContentExtracted extractResources(URL urlToJarResource, String resourcesExtension) throws IOException {
		
		if(urlToJarResource == null) {
			throw new IllegalArgumentException("Url to Jar cannot be null.");
		}

		return extractResources(decodeJarPath(urlToJarResource), resourcesExtension);
		
	}

	private JarContentExtracted extractResources(String decodedJarPath, String resourceFilter) throws IOException {
		
		// The archive is closed when the loop ends, whether or not an entry failed.
		try (JarFile jar = new JarFile(decodedJarPath)) {
			JarContentExtracted jarContent = new JarContentExtracted();
			Enumeration<JarEntry> entries = jar.entries();
		
			//Para cada arquivo no jar
			while (entries.hasMoreElements()) {
			
				JarEntry entry = entries.nextElement();
			
				//Salva se for uma entry com o nome contendo o filtro informado.
				if (entryFileName(entry).toLowerCase().contains(resourceFilter.toLowerCase())) {

					InputStream in = jar.getInputStream(entry);
					File outputFile = new File(getOutputFileName(jar, entry));

					touchFile(outputFile);

					writeStreamToFile(in,outputFile);
				
					// The key drops the slashes, giving "app.XML"; entries with the same file name
					// in different folders share one key and one output file, and the later one
					// wins.
					jarContent.put(entryFileName(entry).replaceAll("/", ""), outputFile.getAbsolutePath());

				}
		
			}

			return jarContent;

		}

	}

	private void writeStreamToFile(InputStream in, File outputFile) throws IOException {

		try {

			// The bytes are copied unchanged, so binary entries and any charset or line ending survive.
			FileUtils.copyInputStreamToFile(in, outputFile);

		} catch (Exception e) {

			throw new IOException("Erro ao gravar conteudo do arquivo extraido do Jar.");

		} finally {

			in.close();

		}

	}

	private void touchFile(File outputFile) throws IOException {

		// An existing file is force-deleted and the method calls itself, so the second pass takes
		// the creation branch.
		if (!outputFile.exists()) {
			
			try {

				FileUtils.touch(outputFile);

			} catch (IOException e) {

				throw new IOException("Erro ao criar arquivo extraido do Jar: " + outputFile);

			}
			
		//Força exclusão do arquivo antigo
		} else {
			
			FileUtils.forceDelete(outputFile);	
			touchFile(outputFile);
			
		}

	}

	/**
	 * Example: a jar URL's path "file:/opt/lib/app.jar!/conf/x.xml" is decoded, cut right after
	 * the last ".jar" to "file:/opt/lib/app.jar", then each protocol prefix is removed, leaving
	 * "/opt/lib/app.jar".
	 */
	private String decodeJarPath(URL urlToJarResource) {

		String decodePath = URLDecoder.decode(urlToJarResource.getPath());

		int lastIndexOf = decodePath.lastIndexOf(".jar");

		String cleanPath = decodePath.substring(0, lastIndexOf + 4);
		
		for ( String protocol : this.urlProtocols) {
			
			cleanPath = cleanPath.replaceAll(protocol, "");
			
		}

		return cleanPath;

	}

	private String getOutputFileName(JarFile jar, JarEntry entry) {
		
		// The pieces carry their own leading separators: on a system using "/", outputDir "/tmp"
		// plus "/app.jar" plus "/x.xml" gives "/tmp/app.jar/x.xml".
		return outputDir + jarFileName(jar) + entryFileName(entry);
	
	}

	private String jarFileName(JarFile jar) {
		
		int idx = jar.getName().lastIndexOf(FILE_SEPARATOR);
		
		if (idx > 0) {
		
			return jar.getName().substring(idx);
		
		}
		
		return jar.getName();
	
	}

	private String entryFileName(JarEntry entry) {
		
		int idx = entry.getName().lastIndexOf("/");
		
		if (idx > 0) {
		
			return entry.getName().substring(idx);
		
		}
		
		return "/" + entry.getName();
	
	}
	
}
