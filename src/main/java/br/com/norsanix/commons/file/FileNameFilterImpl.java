package br.com.norsanix.commons.file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FileNameFilterImpl implements FilenameFilter {
	
	private Logger logger = Logger.getLogger(getClass().getName());
	
	private String suffix;
	
	/**
	 * Construtor do FileNameFilterImpl, se não passar o sufixo os arquivos com final ~ 
	 * serao ignorados
	 */
	public FileNameFilterImpl(){
		this.suffix = "~";
	}
	
	/**
	 * Construtor do FileNameFilterImpl, quando for passado um sufixo, os arquivos com o 
	 * final igual serão ignorados.
	 */
	public FileNameFilterImpl(String suffix){
		this.suffix = suffix;
	}
	
	/**
	 * The directory is ignored. The name is lowercased before the test, so a lowercase suffix such
	 * as ".tmp" also rejects "A.TMP". Any exception, such as one from a null name or suffix,
	 * rejects the entry.
	 */
	@Override
	public boolean accept(File directory, String nome) {
		
		try{
			
			String nameMin = nome.toLowerCase();
			
			if( nameMin.endsWith(suffix)){
				return false;
			}else{
				return true;
			}
			
		}catch(Exception e){
			logger.log(Level.FINE, "Erro ao verificar o nome do arquivo" , e);
			return false;
		}
		
	}


}
