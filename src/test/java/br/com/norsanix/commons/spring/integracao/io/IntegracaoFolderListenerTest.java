/*
 * Runs the folder-based integration listeners against temporary entrada/resposta/processados/erros
 * folders. The stub service upper-cases the file content and throws ServiceException when the
 * content contains "falha". For each file the listener writes the service's answer to resposta and
 * moves the input to processados, or moves it to erros when the service fails. The multi-file
 * variant handles at most qtdArquivos files per execute call.
 */
package br.com.norsanix.commons.spring.integracao.io;

import br.com.norsanix.commons.spring.integracao.service.AbstractIntegracaoFileService;
import br.com.norsanix.commons.spring.integracao.service.ServiceException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class IntegracaoFolderListenerTest {

	private File entrada, resposta, processados, erros;
	private AbstractIntegracaoFileService servico;

	@Before
	public void setUp() throws Exception {
		// A fresh temp folder per test, since @Before runs before each one, keeps files from one
		// test out of the other.
		File base = Files.createTempDirectory("integracao").toFile();
		entrada = new File(base, "entrada");
		resposta = new File(base, "resposta");
		processados = new File(base, "processados");
		erros = new File(base, "erros");
		for (File pasta : new File[] { entrada, resposta, processados, erros }) {
			pasta.mkdirs();
		}
		servico = new AbstractIntegracaoFileService() {
			// The stub's outcome depends only on the content, so each input file's fate can be
			// predicted.
			protected String processaSolicitacao(String dados) throws ServiceException {
				if (dados.contains("falha")) {
					throw new ServiceException("dados invalidos");
				}
				return dados.toUpperCase();
			}
		};
		// The listener reads the output folders from the service, so they are set here once and
		// not on each listener.
		servico.setResponsePath(resposta.getPath());
		servico.setProcessedPath(processados.getPath());
		servico.setErrorPath(erros.getPath());
	}

	private void cria(String nome, String conteudo) throws Exception {
		FileUtils.writeStringToFile(new File(entrada, nome), conteudo, StandardCharsets.UTF_8);
	}

	@Test
	public void processaRespondeEMoveOuDesviaParaErro() throws Exception {
		cria("a.txt", "pedido");
		cria("b.txt", "falha");
		IntegracaoFolderListener listener = new IntegracaoFolderListener();
		listener.setService(servico);

		listener.execute(entrada.getPath());

		// An empty entrada shows that failed files are moved too, and not just left in place.
		Assert.assertEquals(0, entrada.list().length);
		Assert.assertEquals("PEDIDO", FileUtils.readFileToString(new File(resposta, "a.txt"), StandardCharsets.UTF_8));
		Assert.assertEquals("pedido", FileUtils.readFileToString(new File(processados, "a.txt"), StandardCharsets.UTF_8));
		Assert.assertEquals("falha", FileUtils.readFileToString(new File(erros, "b.txt"), StandardCharsets.UTF_8));
		// A failed file gets no response file, only its copy in erros.
		Assert.assertFalse(new File(resposta, "b.txt").exists());
	}

	@Test
	public void multiFileProcessaNoMaximoQtdArquivosPorExecucao() throws Exception {
		cria("a.txt", "um");
		cria("b.txt", "dois");
		// The "~" suffix marks a file already being processed, so both executions must leave it
		// alone.
		cria("c.txt~", "ja em processamento");
		IntegracaoMultiFileFolderListener listener = new IntegracaoMultiFileFolderListener();
		listener.setService(servico);
		// A limit of 1 turns the two processable files into exactly two runs.
		listener.setQtdArquivos(1);

		listener.execute(entrada.getPath());
		Assert.assertEquals(1, processados.list().length);
		// After the first run, entrada holds the other pending file plus c.txt~: 3 - 1 = 2.
		Assert.assertEquals(2, entrada.list().length);

		listener.execute(entrada.getPath());
		Assert.assertEquals(2, resposta.list().length);
		// After the second run only the "~" file is left, which shows that it is never picked up.
		Assert.assertArrayEquals(new String[] { "c.txt~" }, entrada.list());
	}
}
