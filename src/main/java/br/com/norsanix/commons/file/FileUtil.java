package br.com.norsanix.commons.file;

/**
 * Classe com constantes e códigos genéricos para a manipulação de arquivos em
 * geral...
 *
 */
public class FileUtil {

	/**
	 * Read once at class load from the JVM's line.separator property, so it follows the host
	 * platform.
	 */
	public final static String NEXTLINE = System.getProperty("line.separator");

}
