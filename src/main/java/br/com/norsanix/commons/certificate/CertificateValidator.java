package br.com.norsanix.commons.certificate;

import br.com.norsanix.commons.certificate.exception.CertificateAliasException;
import br.com.norsanix.commons.certificate.exception.CertificateException;
import br.com.norsanix.commons.certificate.exception.CertificateNotFoundException;
import br.com.norsanix.commons.certificate.exception.CertificatePasswordException;

import org.apache.log4j.Logger;

/*
 * CertificateValidator.java
 * 
 * Descrição: 
 * Valida um certificado a partir de um objeto CertificadoVO.
 * 
 * Execução:
 * Instancie a classe <b>CertificateValidator</b> passando como parâmetro o 
 * objeto CertificadoVO, que deve conter os dados corretamente preenchidos.<br>
 * Então, chame seu método <b>certificadoInvalido</b>, o qual retornará false caso
 * o certificado seja válido. Retornará true caso a validação do certificado não 
 * tenha sucesso.<br>
 * Nesse caso, a mensagem do erro estará armazenada na propriedade 
 * <b>mensagemDeErro</b>.
 * 
 */
public class CertificateValidator {

	// Propriedade que recebe a mensagem de erro na validação do certificado
	private String mensagemDeErro = null;

	// VoObrigatorio contendo os dados necessários à validação do certificado
	private CertificadoVO certificadoVO;

	// Componente inicializado para se obter o log da classe
	private Logger logger = Logger.getLogger(CertificateValidator.class);

	// Constantes que representam as mensagens de erro que podem ser geradas 
	// durante a validação do certificado
    private static final String ERRO_ALIAS_CERTIFICADO        = "Alias do certificado inválido";
	private static final String ERRO_PASSWORD_CERTIFICADO     = "Senha do certificado inválido";
	private static final String ERRO_NOT_FOUND_CERTIFICADO    = "Certificado não encontrado." +
			                                                    " Verifique se o caminho está correto.";
	private static final String ERRO_CERTIFICADO_INVALIDO     = "Certificado inválido.";
	private static final String ERRO_CERTIFICADO_EXPIRADO     = "Certificado expirado.";
	private static final String INFO_CERTIFICADO_A_EXPIRAR    = "Certificado está próximo de expirar." +
			                                                    " Favor providenciar um novo.";
    /**
     * This field is replaced on every call to certificadoInvalido.
     */
    public CertificateVerifier certificateVerifier;

    /**
	 * Construtor da classe
	 */
	public CertificateValidator(CertificadoVO certificadoVO) {
		// A null certificadoVO is accepted here. It later throws NullPointerException in
		// certificadoInvalido, which is not caught there.
		this.certificadoVO = certificadoVO;
	}

	/**
	 * Realiza a validação do certificado. De acordo com o resultado da
	 * validação, altera o valor da propriedade que armazena a mensagem de erro
	 * para a exceção encontrada.
	 * 
	 * @return <code>true</code> se o certificado estiver inválido.
	 *          Para saber o motivo do erro chame a propriedade
	 *          <b>mensagemDeErro</b>
	 *         <code>false</code> se o certificado estiver válido
	 */
	public boolean certificadoInvalido(){
		// The subclasses are caught before CertificateException. Moving the base catch first makes
		// the later ones unreachable, which does not compile.
		try {
			certificateVerifier = new CertificateVerifier();
			// Each verifier call opens and loads the keystore again, so a certificate that has not
			// expired is read twice.
			boolean expired = certificateVerifier.isExpirat(certificadoVO.getPath() , 
				                                            certificadoVO.getAlias(), 
				                                            certificadoVO.getPassword());
			// Closeness to expiry is only checked when the certificate has not expired yet.
			if (!expired) {
			    boolean closeToExpiration = certificateVerifier.closeToExpirationDate(certificadoVO.getPath() , 
				                                                                       certificadoVO.getAlias(), 
				                                                                       certificadoVO.getPassword());
				if (closeToExpiration) {
					
					// The near-expiry notice goes into mensagemDeErro while the method still
					// returns false. Callers must check the return value before treating the
					// message as an error. The message is never cleared, so an earlier message
					// stays across calls on the same instance.
					this.mensagemDeErro = INFO_CERTIFICADO_A_EXPIRAR;
					logger.info(mensagemDeErro);
				}
				// expired is always false here.
				return expired;
			} else {
				this.mensagemDeErro = ERRO_CERTIFICADO_EXPIRADO;
				logger.info(mensagemDeErro);
				return expired;
			}
		} catch (CertificateNotFoundException e) {
			// Each failure maps to a fixed message, and the method returns true. The exception's
			// own text only reaches the log.
			mensagemDeErro = ERRO_NOT_FOUND_CERTIFICADO;
			logger.error(mensagemDeErro, e);
		} catch (CertificatePasswordException e) {
			mensagemDeErro = ERRO_PASSWORD_CERTIFICADO;
			logger.error(mensagemDeErro, e);
		} catch (CertificateAliasException e) {
			mensagemDeErro = ERRO_ALIAS_CERTIFICADO;
			logger.error(mensagemDeErro, e);
		} catch (CertificateException e) {
			mensagemDeErro = ERRO_CERTIFICADO_INVALIDO;
			logger.error(mensagemDeErro, e);
		}
		// Reached only after one of the catches above.
		return true;
	}

	/**
	 * Obtém a mensagem de erro da validação.
	 * 
	 * @return mensagem de erro da validação do certificado.
	 */
	public String getMensagemDeErro() {
		return mensagemDeErro;
	}

	/**
	 * Altera a mensagem de erro.
	 * 
	 * @param mensagemDeErro mensagem de erro.
	 */
	public void setMensagemDeErro(String mensagemDeErro) {
		this.mensagemDeErro = mensagemDeErro;
	}

	/**
	 * Obtém o certificadoVO.
	 * 
	 * @return certificadoVO.
	 */
	public CertificadoVO getCertificadoVO() {
		return certificadoVO;
	}

	/**
	 * Altera o certificadoVO.
	 * 
	 * @param certificadoVO certificadoVO.
	 */
	public void setCertificadoVO(CertificadoVO certificadoVO) {
		this.certificadoVO = certificadoVO;
	}

}
