/*
 * Lists every print service the Java lookup reports and picks one out by its name, ignoring case.
 */
package br.com.norsanix.commons.print;

import java.util.Arrays;
import java.util.List;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class ServicoImpressao {

	public List<PrintService> getTodosServicos() {
		return Arrays.asList(PrintServiceLookup.lookupPrintServices(null, null));
	}

	public PrintService getServico(String impressora) {
		List<PrintService> servicos = getTodosServicos();
		for (PrintService servico : servicos) {
			if (servico.getName().equalsIgnoreCase(impressora)) {
				return servico;
			}
		}
		// Null when no service name matches, as when no printers exist.
		return null;
	}

}
