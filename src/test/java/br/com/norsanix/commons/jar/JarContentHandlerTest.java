/*
 * Writes a small jar and extracts from it, with JarContentHandler, the entries under one folder
 * that end in ".xsd". It then checks which files came out, where they went and that their bytes
 * are exact.
 */
package br.com.norsanix.commons.jar;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Test;

public class JarContentHandlerTest {

	@Test
	public void extraiOsRecursosDaExtensao() throws Exception {
		File pasta = Files.createTempDirectory("jar").toFile();
		File jar = new File(pasta, "recursos.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		// Two schemas, one with an upper-case extension, and one entry outside the folder and
		// without the suffix.
		for (String nome : new String[] { "schemas/nfe.xsd", "schemas/evento.XSD", "conf/app.properties" }) {
			out.putNextEntry(new JarEntry(nome));
			// CRLF and a Latin-1 byte check that content is copied as raw bytes, with no
			// line-ending or charset conversion.
			out.write(("conteudo de " + nome + "\r\né").getBytes(StandardCharsets.ISO_8859_1));
			out.closeEntry();
		}
		out.close();

		File saida = new File(pasta, "saida");
		// The URL points at the schemas folder inside the jar; ".xsd" is the suffix filter.
		JarContentExtracted extraidos = new JarContentHandler(saida.getPath()).extractResources(
				new java.net.URL("jar:" + jar.toURI() + "!/schemas"), ".xsd");

		Assert.assertNull(extraidos.get("app.properties"));
		Assert.assertArrayEquals("conteudo de schemas/nfe.xsd\r\né".getBytes(StandardCharsets.ISO_8859_1),
				FileUtils.readFileToByteArray(new File(extraidos.get("nfe.xsd"))));
		// Files go to <output>/<jar name>/<entry name>; evento.XSD being found shows the suffix
		// matches in any case.
		Assert.assertEquals(new File(saida.getPath() + "/recursos.jar/evento.XSD").getAbsolutePath(), extraidos.get("evento.XSD"));
		// o jar não fica aberto depois da extração
		for (File aberto : new File("/proc/self/fd").listFiles()) {
			// Each open descriptor of this process is resolved and compared to the jar; this
			// relies on /proc, so it runs on Linux only.
			Assert.assertNotEquals(jar.getCanonicalPath(), aberto.getCanonicalPath());
		}
	}
}
