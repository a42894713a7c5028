/*
 * Builds a temporary folder with files whose suffixes differ only in case, plus a subfolder. It
 * lists the folder through FileFilterImpl and FileNameFilterImpl, then checks that
 * ArraysUtil.asList returns a list that accepts new items.
 */
package br.com.norsanix.commons.file;

import br.com.norsanix.commons.util.ArraysUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class FileFilterTest {

	/**
	 * Sorted because listFiles returns entries in no fixed order.
	 */
	private static String[] nomes(File[] arquivos) {
		String[] nomes = new String[arquivos.length];
		for (int i = 0; i < arquivos.length; i++) {
			nomes[i] = arquivos[i].getName();
		}
		Arrays.sort(nomes);
		return nomes;
	}

	@Test
	public void filtrosIgnoramOSufixoEAListaCresce() throws Exception {
		File pasta = Files.createTempDirectory("filtros").toFile();
		for (String nome : new String[] { "a.xml", "b.xml~", "c.TMP", "d.tmp" }) {
			new File(pasta, nome).createNewFile();
		}
		new File(pasta, "subpasta").mkdir();

		// FileFilterImpl: só arquivos, sufixo com caixa exata; FileNameFilterImpl: pastas também, sufixo em qualquer caixa
		Assert.assertArrayEquals(new String[] { "a.xml", "c.TMP", "d.tmp" }, nomes(pasta.listFiles(new FileFilterImpl())));
		// With ".tmp", only d.tmp is dropped; c.TMP stays, and b.xml~, dropped by the default
		// filter, is now listed.
		Assert.assertArrayEquals(new String[] { "a.xml", "b.xml~", "c.TMP" }, nomes(pasta.listFiles(new FileFilterImpl(".tmp"))));
		// Both .tmp files are dropped whatever their case, and the subfolder is kept.
		Assert.assertArrayEquals(new String[] { "a.xml", "b.xml~", "subpasta" }, nomes(pasta.listFiles(new FileNameFilterImpl(".tmp"))));

		// The no-argument filter lists four of the five entries, and add must work, so the list
		// cannot be fixed-size.
		List<File> lista = ArraysUtil.asList(pasta.listFiles(new FileNameFilterImpl()));
		lista.add(new File(pasta, "novo.xml"));
		Assert.assertEquals(5, lista.size());
	}
}
