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
		for (String nome : new String[] { "schemas/nfe.xsd", "schemas/evento.XSD", "conf/app.properties" }) {
			out.putNextEntry(new JarEntry(nome));
			out.write(("conteudo de " + nome).getBytes(StandardCharsets.UTF_8));
			out.closeEntry();
		}
		out.close();

		File saida = new File(pasta, "saida");
		JarContentExtracted extraidos = new JarContentHandler(saida.getPath()).extractResources(
				new java.net.URL("jar:" + jar.toURI() + "!/schemas"), ".xsd");

		Assert.assertNull(extraidos.get("app.properties"));
		Assert.assertEquals("conteudo de schemas/nfe.xsd" + System.lineSeparator(),
				FileUtils.readFileToString(new File(extraidos.get("nfe.xsd")), StandardCharsets.UTF_8));
		Assert.assertEquals(new File(saida.getPath() + "/recursos.jar/evento.XSD").getAbsolutePath(), extraidos.get("evento.XSD"));
	}
}
