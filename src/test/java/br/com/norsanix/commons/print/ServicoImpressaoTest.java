/*
 * Looks up a print service by name with a different mix of upper and lower case, then checks that
 * the match keeps its real name, that it appears in the full service list and that an unknown name
 * gives null.
 */
package br.com.norsanix.commons.print;

import javax.print.PrintService;

import org.junit.Assert;
import org.junit.Test;

/**
 * Usa a impressora Impressora_Teste que scripts/servicos-teste.sh cria no CUPS local.
 */
public class ServicoImpressaoTest {

	@Test
	public void achaAImpressoraPeloNomeEmQualquerCaixa() {
		ServicoImpressao servico = new ServicoImpressao();
		PrintService impressora = servico.getServico("IMPRESSORA_teste");
		Assert.assertNotNull(impressora);
		Assert.assertEquals("Impressora_Teste", impressora.getName());
		Assert.assertTrue(servico.getTodosServicos().contains(impressora));
		Assert.assertNull(servico.getServico("impressora_desconhecida"));
	}
}
