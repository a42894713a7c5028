import br.com.norsanix.commons.checksum.CheckSumBase11;
import br.com.norsanix.commons.gov.GovUtil;
import br.com.norsanix.commons.nfe.util.ChaveAcessoInutUtil;
import br.com.norsanix.commons.xml.XMLRecognizer;

/**
 * Exemplo de uso da biblioteca: valida e formata um CNPJ, monta uma chave de inutilização com seu
 * dígito verificador e reconhece o tipo de um XML de NF-e.
 */
public class Exemplo {

	public static void main(String[] args) throws Exception {
		String cnpj = "20526574000105";
		System.out.println("CNPJ " + cnpj + " válido: " + GovUtil.isValidCPNJNotFormated(cnpj));
		System.out.println("CNPJ formatado: " + GovUtil.formatCNPJ(cnpj));

		String chave = ChaveAcessoInutUtil.geraChaveAcessoInut((short) 35, cnpj, (short) 1, 10, 20);
		System.out.println("Chave de inutilização: " + chave + " dígito " + new CheckSumBase11().calcula(chave));

		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<nfeProc versao=\"4.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\"><NFe/><protNFe/></nfeProc>";
		System.out.println("Tipo do XML: " + XMLRecognizer.recognazer(xml).getDescricao());
	}
}
