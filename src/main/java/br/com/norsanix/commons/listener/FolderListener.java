/*
 * Polls a folder once a second. Each file the filter lets through is renamed with a ~ suffix and
 * passed to the subclass's process. An interrupt during the sleep stops the loop and calls
 * posDestroy.
 */
package br.com.norsanix.commons.listener;

import br.com.norsanix.commons.file.FileNameFilterImpl;

import java.io.File;
import java.io.FilenameFilter;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FolderListener implements Listener<File>{

	
	
	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	private File folder;
	
	private final static String suffix = "~";
	
	public FolderListener(File folder) {
		this.folder = folder;
	}
	
	/**
	 * Evento chamado ao destruir
	 */
	@Override
	public void posDestroy(){
		logger.log(Level.INFO, "Parando o escutador");
	}
	
	@Override
	public final void run(){
		boolean listening = true;
		// The filter is built from the same suffix that renamed files receive.
		final FilenameFilter filter = new FileNameFilterImpl(suffix);
		while(listening){
			try{
				Thread.sleep(1000);
				checkFolder(filter);
			}catch(InterruptedException e){
				listening = false;
				posDestroy();
			}catch(Exception e){
				logger.log(Level.INFO, "Erro desconhecido", e);
			}
		}
	}

	// Renomeia cada arquivo com o sufixo antes de processar, marcando-o como ja tratado
	private void checkFolder(FilenameFilter filter) {
		// If the folder cannot be listed, listFiles returns null and the loop throws; run logs
		// this and retries a second later.
		for(File file : folder.listFiles(filter)){
			// For example report.txt becomes report.txt~, and process receives the renamed path.
			File procFile = new File(file.getAbsolutePath()+suffix);
			file.renameTo(procFile);
			process(procFile);
		}
	

	}

	

}
