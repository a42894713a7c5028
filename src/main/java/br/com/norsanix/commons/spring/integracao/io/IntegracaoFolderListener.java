/*
 * Watches a folder: each execute call lists the folder path it gets through a FileFilterImpl built
 * from the "~" suffix. It renames every listed file to its name plus "~" and then passes the
 * renamed file to the injected IntegracaoService<File>. Processing only starts after the rename,
 * so the service always receives the "~" path. setService must be called before execute.
 */
package br.com.norsanix.commons.spring.integracao.io;

import br.com.norsanix.commons.file.FileFilterImpl;
import br.com.norsanix.commons.spring.integracao.Listener;
import br.com.norsanix.commons.spring.integracao.service.IntegracaoService;
import br.com.norsanix.commons.spring.integracao.service.ServiceException;

import java.io.File;
import java.io.FileFilter;

import org.apache.log4j.Logger;

/**
 * 
 * Listener que detecta a entrada do arquivo em uma pasta.
 * 
 */
public class IntegracaoFolderListener implements Listener<String> {

	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	private IntegracaoService<File> service;
	
	private static final String suffix = "~";
	
	@Override
	public final void execute(String folderPath) {
		logger.debug("Escutando o diretorio " + folderPath);
		checkFolder(folderPath, new FileFilterImpl(suffix));
	}

	private void checkFolder(String folderPath, FileFilter filter) {
		File folder = new File(folderPath);
		// File.listFiles returns null when the path is not a directory or cannot be read, so the
		// method logs this and returns without doing anything.
		File []files = folder.listFiles(filter);
		if (files == null) {
			logger.error("Diretorio " + folderPath + " inexistente ou sem permissao de leitura");
			return;
		}
		for (File file : files) {			
			File procFile = new File(file.getAbsolutePath() + suffix);
			logger.debug("Renomeando arquivo " + file.getName() + " para " + procFile.getName());
			// When the rename fails, the file is skipped without a log entry and stays under its
			// original name.
			if (file.renameTo(procFile)) {
				process(procFile);
			}
		}
	}
	
	/**
	 * Only ServiceException is caught here, so the loop moves on to the next file; any other
	 * exception leaves checkFolder.
	 */
	private void process(File file) {
		try {
			getService().process(file);
		} catch (ServiceException e) {
			logger.error("Erro ao processar o arquivo " + file.getName(), e);
		}
	}

	/**
	 * @param service the service to set
	 */
	public void setService(IntegracaoService<File> service) {
		this.service = service;
	}

	/**
	 * @return the service
	 */
	public IntegracaoService<File> getService() {
		return service;
	}

}
