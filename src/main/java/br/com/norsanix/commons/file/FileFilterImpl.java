package br.com.norsanix.commons.file;

import java.io.File;
import java.io.FileFilter;

/**
 * Implementa a classe FileFilter: aceita somente arquivos, ignorando os terminados
 * em ~ (til) ou no sufixo informado.
 *
 */
public class FileFilterImpl implements FileFilter{
	
	private String suffix;
	
	/**
	 * Construtor do FileFilterImpl, se não passar o sufixo os arquivos com final ~ 
	 * serao ignorados
	 */
	public FileFilterImpl(){
		this.suffix = "~";
	}
	
	/**
	 * Construtor do FileFilterImpl, quando for passado um sufixo, os arquivos com o 
	 * final igual serão ignorados.
	 */
	public FileFilterImpl(String suffix){
		this.suffix = suffix;
	}
	
	/**
	 * Directories are always rejected. The suffix test is case-sensitive, and a null suffix makes
	 * endsWith throw NullPointerException.
	 */
	@Override
	public boolean accept(File pathname) {
		
		return 	pathname.isFile() & !pathname.getName().endsWith(suffix);
		 
	}

}
