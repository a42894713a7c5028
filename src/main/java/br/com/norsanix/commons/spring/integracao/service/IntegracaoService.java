package br.com.norsanix.commons.spring.integracao.service;

/**
 * 
 * Interface do serviço de integração
 *
 */
public interface IntegracaoService<T> {
	
	public void process(T item) throws ServiceException;

}
