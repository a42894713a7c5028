package br.com.norsanix.commons.certificate;

import br.com.norsanix.commons.certificate.exception.CertificateException;

import java.util.Date;

/**
 * Representa um certificado.<br>
 *
 */
public interface Certificate {

	/**
	 * Obtém a data do incício do vencimento.<br>
	 * 
	 * @return <code>Date</code>
	 * @throws CertificateException
	 */
	public Date beginValidity() throws CertificateException;

	/**
	 * Obtém a data de vencimento.<br>
	 * 
	 * @return <code>Date</code>
	 * @throws CertificateException
	 */
	public Date endValidity() throws CertificateException;

}
