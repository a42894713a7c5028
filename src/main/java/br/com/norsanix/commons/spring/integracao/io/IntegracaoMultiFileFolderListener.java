/*
 * Does the same folder sweep as the single-file listener, but limits each execute call to the
 * first qtdArquivos entries that listFiles returns. Those files are renamed to name plus "~" and
 * handed to the IntegracaoService<File> one by one. Every failure inside checkFolder is caught and
 * logged by message only, so execute never throws. Both service and qtdArquivos must be set before
 * the first call.
 */
package br.com.norsanix.commons.spring.integracao.io;

import br.com.norsanix.commons.file.FileFilterImpl;
import br.com.norsanix.commons.spring.integracao.Listener;
import br.com.norsanix.commons.spring.integracao.service.IntegracaoService;
import br.com.norsanix.commons.spring.integracao.service.ServiceException;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class IntegracaoMultiFileFolderListener implements Listener<String>{

	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	private IntegracaoService<File> service;

	/**
	 * Maximum number of files sent per call. It is unboxed in the comparison, so a null value
	 * throws there and the catch logs it, and no file is processed.
	 */
	private Integer qtdArquivos;
	
	private static final String suffix = "~";
	
	/* (non-Javadoc)
	 * @see br.com.norsanix.commons.spring.integracao.Listener#execute(java.lang.Object)
	 */
	@Override
	public final void execute(String folderPath) {
		logger.debug("Escutando o diretorio " + folderPath);
		checkFolder(folderPath, new FileFilterImpl(suffix));
	}
	
	private void checkFolder(String folderPath, FileFilter filter) {
		File folder = new File(folderPath);
		File []files = folder.listFiles(filter);
		// Every file is counted but only the first ones are kept. With 5 files and qtdArquivos =
		// 3, cont goes 1 to 5 and only the first three files are added to listaFile.
		Integer cont = 0; 
		List<File> listaFile =  new ArrayList<File>();
		try{	
			// limita a quantidade de arquivos enviados por execucao
			for (File file : files) {	
				cont ++;
				if(cont<=qtdArquivos)
					listaFile.add(file);
			}
			
			if(listaFile.size()>0){
				logger.info("Quantidade de arquivos para enviar ao processo: "+listaFile.size());
				for (File file : listaFile) {	
					File procFile = new File(file.getAbsolutePath() + suffix);
					logger.debug("Renomeando arquivo " + file.getName() + " para " + procFile.getName());
					if (file.renameTo(procFile)) {
						process(procFile);
					}
				}
			}
		}catch (Exception e) {
			logger.error("Erro ao realizar o envio do Arquivo para o processameno "+e.getMessage() );
		}
	}
	
	private void process(File file) {
		try {
			getService().process(file);
		} catch (ServiceException e) {
			logger.error("Erro ao processar o arquivo " + file.getName(), e);
		}
	}

	/**
	 * @return the service
	 */
	public IntegracaoService<File> getService() {
		return service;
	}

	/**
	 * @param service the service to set
	 */
	public void setService(IntegracaoService<File> service) {
		this.service = service;
	}

	/**
	 * @return the qtdArquivos
	 */
	public Integer getQtdArquivos() {
		return qtdArquivos;
	}

	/**
	 * @param qtdArquivos the qtdArquivos to set
	 */
	public void setQtdArquivos(Integer qtdArquivos) {
		this.qtdArquivos = qtdArquivos;
	}

}
