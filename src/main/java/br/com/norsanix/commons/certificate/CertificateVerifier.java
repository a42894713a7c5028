package br.com.norsanix.commons.certificate;

import br.com.norsanix.commons.certificate.exception.CertificateException;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * CertificateVerifier
 * 
 * Classe responsável por recuperar verificar o vencimento do certificado.<br>
 */
public class CertificateVerifier {

	private Logger logger = Logger.getLogger(CertificateVerifier.class); 
	
	/**
     * Método que verifica o vencimento próximo do certificado
	 * 
	 * @param pathFile, path do arquivo
	 * @param alias, alias do certificado
	 * @param password, senha de acesso ao chaveiro
	 * @return <c>True</c> se estiver próximo de expirar. <br/><c>False</c> no caso 
	 *         do certiticado ser válido para datas anteriores e sem previsão de expiração.
	 * @throws CertificateException
	 */
	public boolean closeToExpirationDate(String pathFile, String alias, String password) throws CertificateException {

		logger.info("Verificando se o certificado está próximo de expirar...");
		
    	// Dates formatted as yyyyMMdd compare as integers in calendar order, because the year
    	// digits outweigh the month and the month outweighs the day.
    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");      		

    	logger.info("Obtendo data de expiração do certificado...");
    	
    	BigInteger certificateDate = new BigInteger( dateFormat.format(getExpirationDate(pathFile, alias, password)) );
    	
    	logger.info("Obtendo a data atual");
    	
    	// Uses the default time zone and locale.
    	Calendar calendar = Calendar.getInstance();//pega a data hoje

    	// December moves to January of the next year. The day of the month is kept, and a lenient
    	// Calendar rolls a day that the target month lacks into the month after.
    	if (calendar.get(Calendar.MONTH) != Calendar.DECEMBER) {
			calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH)+1);//adiciono um mês
		} else {
			calendar.set(Calendar.MONTH, Calendar.JANUARY);
			calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR)+1);
		}
	    	
    	BigInteger dateInOneMonth = new BigInteger( dateFormat.format( calendar.getTime() ) );
    	
    	logger.info("Comparando as datas...");
    	
    	// True when expiry falls on or before that date. The time of day is dropped, so the
    	// comparison is by day.
    	if (dateInOneMonth.compareTo(certificateDate) >= 0) {
    		//certificado está próximo de espirar
    		logger.info("O certificado está próximo de expirar.");
    		return true;
    	}
    	logger.info("O certificado não está próximo de expirar.");
    	return false;//certificado não está próximo de espirar
	}
	
	/**
	 * Método que verifica se expirou a validade de um certificado
	 * 
	 * @param pathFile, path do arquivo
	 * @param alias, alias do certificado
	 * @param password, senha de acesso ao chaveiro
	 * @return <c>True</c> se o certiticado estiver expirado e
	 * <c>False</c> no caso do certiticado ser válido.
	 * @throws CertificateException
	 */
    public boolean isExpirat(String pathFile, String alias, String password) throws CertificateException {
    	
		logger.info("Verificando se o certificado está expirado...");
		
		Date dateExp = getExpirationDate(pathFile, alias, password);
		Date actualDate = new Date();
				
		// Compared to the millisecond. The exact expiry instant already counts as expired.
		if (actualDate.compareTo(dateExp) >= 0) {
			logger.info("O certificado está expirado.");
			return true;
		}

		logger.info("O certificado não está expirado.");
		return false;
	}

    /**
	 * Retorna a data de vencimento do certificado.
	 * 
	 * @param pathFile, path do arquivo
	 * @param alias, alias do certificado
	 * @param password, senha de acesso ao chaveiro
	 * @return Date.
	 * @throws CertificateException
	 */
	public Date getExpirationDate(String pathFile, String alias, String password) throws CertificateException {

		logger.info("Obtendo certificado...");
		
		// A new keystore load happens on every call.
		Certificate cert = new X509CertificateImpl(pathFile, alias, password);
		return cert.endValidity();
	}	
}
