package br.com.norsanix.commons.spring.integracao.service;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * 
 * Serviço de integração via arquivo abstrado.
 * 
 */
public abstract class AbstractIntegracaoFileService implements IntegracaoService<File> {
	
	private Logger logger = Logger.getLogger(this.getClass().getName());
	
	private String responsePath;
	
	private String processedPath;
	
	private String errorPath;
	
	/**
	 * 
	 * Método abstrato que necessita ser implementado.
	 * 
	 * @param dados que serão processados
	 * @return String retorno que será salvo
	 * @throws ServiceException
	 */
	protected abstract String processaSolicitacao(String dados) throws ServiceException;

	@Override
	public void process(File file) throws ServiceException {
		String fileName = null;
		String solicitacao = null;
		String retorno = null;
		try {
			fileName = file.getAbsolutePath();
			solicitacao = FileUtils.readFileToString(file);
			logger.debug("Dados de entrada: " + solicitacao);
			retorno = processaSolicitacao(solicitacao);
			logger.debug("Dados de saida: " + retorno);
			writeResponse(file, retorno);
			moveProcessedFile(file);
		} catch (Exception e) {
			logger.error("Erro desconhecido ao processar o arquivo " + fileName, e);
			try {
				logger.error("Movendo o arquivo " + fileName + " para a pasta de erro");
				moveErrorFile(file);
			} catch (IOException ioe) {
				logger.error("Erro ao mover o arquivo " + fileName + " para a pasta de erro", ioe);
			}
		}
	}

	/**
	 * 
	 * Escreve os dados de retorno.
	 * 
	 * @param file arquivo de origem
	 * @param response dados de retorno que devem ser salvos
	 */
	protected void writeResponse(File file, String response) throws IOException {
		File responseFile = new File(this.responsePath + "/" + getName(file));
		if (responseFile.exists()) {
			logger.debug("Sobrescrevendo os dados de retorno " + responseFile.getAbsolutePath());
			FileUtils.deleteQuietly(responseFile);
		} else {
			logger.debug("Escrevendo os dados de retorno " + responseFile.getAbsolutePath());
		}
		FileUtils.writeStringToFile(responseFile, response);
	}

	/**
	 * 
	 * Move o arquivo para a pasta de processados.
	 * 
	 * @param file arquivo que será movido
	 */
	protected void moveProcessedFile(File file) throws IOException {
		File processedFile = new File(this.processedPath + "/" + getName(file));
		if (processedFile.exists()) {
			logger.debug("Sobrescrevendo os dados de processado " + processedFile.getAbsolutePath());
			FileUtils.deleteQuietly(processedFile);
		} else {
			logger.debug("Escrevendo os dados de processado " + processedFile.getAbsolutePath());
		}
		FileUtils.moveFile(file, processedFile);
	}

	/**
	 * 
	 * Move o arquivo para a pasta de erro.
	 * 
	 * @param file arquivo que será movido
	 */
	protected void moveErrorFile(File file) throws IOException {
		File errorFile = new File(errorPath + "/" + getName(file));
		if (errorFile.exists()) {
			logger.debug("Sobrescrevendo os dados de erro " + errorFile.getAbsolutePath());
			FileUtils.deleteQuietly(errorFile);
		} else {
			logger.debug("Escrevendo os dados de erro " + errorFile.getAbsolutePath());
		}
		FileUtils.moveFile(file, errorFile);
	}
	
	/**
	 * 
	 * Obtêm o nome do arquivo.
	 * 
	 * @return nome do arquivo
	 */
	protected String getName(File file) {
		String fileName = file.getName();
		if (fileName.endsWith("~")) {
			return fileName.substring(0, fileName.length() - 1);
		} 
		return fileName;
	}
	
	/**
	 * @return the responsePath
	 */
	public String getResponsePath() {
		return responsePath;
	}

	/**
	 * @param responsePath the responsePath to set
	 */
	public void setResponsePath(String responsePath) {
		this.responsePath = responsePath;
	}

	/**
	 * @return the processedPath
	 */
	public String getProcessedPath() {
		return processedPath;
	}

	/**
	 * @param processedPath the processedPath to set
	 */
	public void setProcessedPath(String processedPath) {
		this.processedPath = processedPath;
	}

	/**
	 * @return the errorPath
	 */
	public String getErrorPath() {
		return errorPath;
	}

	/**
	 * @param errorPath the errorPath to set
	 */
	public void setErrorPath(String errorPath) {
		this.errorPath = errorPath;
	}

}
