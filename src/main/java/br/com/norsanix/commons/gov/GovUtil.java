package br.com.norsanix.commons.gov;

import br.com.caelum.stella.format.CNPJFormatter;
import br.com.caelum.stella.format.CPFFormatter;
import br.com.caelum.stella.validation.CNPJValidator;
import br.com.caelum.stella.validation.CPFValidator;
import br.com.caelum.stella.validation.InvalidStateException;
import br.com.caelum.stella.validation.ie.IEAcreValidator;
import br.com.caelum.stella.validation.ie.IEAlagoasValidator;
import br.com.caelum.stella.validation.ie.IEAmapaValidator;
import br.com.caelum.stella.validation.ie.IEAmazonasValidator;
import br.com.caelum.stella.validation.ie.IEBahiaValidator;
import br.com.caelum.stella.validation.ie.IECearaValidator;
import br.com.caelum.stella.validation.ie.IEDistritoFederalValidator;
import br.com.caelum.stella.validation.ie.IEEspiritoSantoValidator;
import br.com.caelum.stella.validation.ie.IEGoiasValidator;
import br.com.caelum.stella.validation.ie.IEMaranhaoValidator;
import br.com.caelum.stella.validation.ie.IEMatoGrossoDoSulValidator;
import br.com.caelum.stella.validation.ie.IEMatoGrossoValidator;
import br.com.caelum.stella.validation.ie.IEMinasGeraisValidator;
import br.com.caelum.stella.validation.ie.IEParaValidator;
import br.com.caelum.stella.validation.ie.IEParaibaValidator;
import br.com.caelum.stella.validation.ie.IEParanaValidator;
import br.com.caelum.stella.validation.ie.IEPernambucoValidator;
import br.com.caelum.stella.validation.ie.IEPiauiValidator;
import br.com.caelum.stella.validation.ie.IERioDeJaneiroValidator;
import br.com.caelum.stella.validation.ie.IERioGrandeDoNorteValidator;
import br.com.caelum.stella.validation.ie.IERioGrandeDoSulValidator;
import br.com.caelum.stella.validation.ie.IERondoniaValidator;
import br.com.caelum.stella.validation.ie.IERoraimaValidator;
import br.com.caelum.stella.validation.ie.IESantaCatarinaValidator;
import br.com.caelum.stella.validation.ie.IESaoPauloValidator;
import br.com.caelum.stella.validation.ie.IESergipeValidator;
import br.com.caelum.stella.validation.ie.IETocantinsValidator;

/**
 * Static helpers built on validator and formatter instances that are created once at class load
 * and shared by every call. The NotFormated validators are constructed with false and the Formated
 * ones with the no-argument constructor. Each public check uses one of them, so the shape of the
 * input must match the method name.
 */
public class GovUtil {

	private static  CNPJValidator validatorCNPJNotFormated = new CNPJValidator(false);

	private static  CNPJValidator validatorCNPJFormated = new CNPJValidator();
	
	private static  CPFValidator validatorCPFNotFormated = new CPFValidator(false);
	
	private static  CPFValidator validatorCPFFormated = new CPFValidator();
	
	
	private static  CPFFormatter formatterCPF = new CPFFormatter();
	
	private static  CNPJFormatter formatterCNPJ = new CNPJFormatter();
	
	
	private static IEAcreValidator validatorIeAcNotFormated = new IEAcreValidator(false);
	
	private static IEAlagoasValidator validatorIeAlNotFormated = new IEAlagoasValidator(false);
	
	private static IEAmazonasValidator validatorIeAmNotFormated = new IEAmazonasValidator(false);
	
	private static IEAmapaValidator validatorIeApNotFormated = new IEAmapaValidator(false);
	
	private static IEBahiaValidator validatorIeBaNotFormated = new IEBahiaValidator(false);
	
	private static IECearaValidator validatorIeCeNotFormated = new IECearaValidator(false);
	
	private static IEDistritoFederalValidator validatorIeDfNotFormated = new IEDistritoFederalValidator(false);
	
	private static IEEspiritoSantoValidator validatorIeEsNotFormated = new IEEspiritoSantoValidator(false);
	
	private static IEGoiasValidator validatorIeGoNotFormated = new IEGoiasValidator(false);
	
	private static IEMaranhaoValidator validatorIeMaNotFormated = new IEMaranhaoValidator(false);
	
	private static IEMinasGeraisValidator validatorIeMgNotFormated = new IEMinasGeraisValidator(false);
	
	private static IEMatoGrossoDoSulValidator validatorIeMsNotFormated = new IEMatoGrossoDoSulValidator(false);

	private static IEMatoGrossoValidator validatorIeMtNotFormated = new IEMatoGrossoValidator(false);

	private static IEParaValidator validatorIePaNotFormated = new IEParaValidator(false);
	
	private static IEParaibaValidator validatorIePbNotFormated = new IEParaibaValidator(false);
	
	private static IEParanaValidator validatorIePrNotFormated = new IEParanaValidator(false);
	
	private static IEPernambucoValidator validatorIePeNotFormated = new IEPernambucoValidator(false);
	
	private static IEPiauiValidator validatorIePiNotFormated = new IEPiauiValidator(false);
	
	private static IERioDeJaneiroValidator validatorIeRjNotFormated = new IERioDeJaneiroValidator(false);
	
	private static IERioGrandeDoNorteValidator validatorIeRnNotFormated = new IERioGrandeDoNorteValidator(false);
	
	private static IERioGrandeDoSulValidator validatorIeRsNotFormated = new IERioGrandeDoSulValidator(false);
	
	private static IERondoniaValidator validatorIeRoNotFormated = new IERondoniaValidator(false);
	
	private static IERoraimaValidator validatorIeRrNotFormated = new IERoraimaValidator(false);
	
	private static IESantaCatarinaValidator validatorIeScNotFormated = new IESantaCatarinaValidator(false);

	private static IESergipeValidator validatorIeSeNotFormated = new IESergipeValidator(false);
	
	private static IESaoPauloValidator validatorIeSpNotFormated = new IESaoPauloValidator(false);
	
	private static IETocantinsValidator validatorIeToNotFormated = new IETocantinsValidator(false);
	
	/**
	 * Verifica se o número do CNPJ passado sem formatação
	 * e valido o metoddo utiliza-se CNPJValidator
	 * @param cnpj número do CNPJ que deseja-se validar
	 * @return <li> <code>true</code> se o  cnpj e valido,<code>false</code> caso não seja.
	 */
	public static boolean isValidCPNJNotFormated(String cnpj){
		
		// Only InvalidStateException maps to false. Any other exception from assertValid
		// propagates to the caller.
		try {
		
			validatorCNPJNotFormated.assertValid(cnpj);
			
			return true;
			
		}catch (InvalidStateException e) {
			return false;
		}
		
	}
	
	/**
	 * Verifica se o número do CNPJ passado com formatação
	 * e valido o metoddo utiliza-se CNPJValidator
	 * @param cnpj número do CNPJ que deseja-se validar
	 * @return <li> <code>true</code> se o  cnpj e valido,<code>false</code> caso não seja.
	 */
	public static boolean isValidCPNJFormated(String cnpj){
		
		try {
		
			validatorCNPJFormated.assertValid(cnpj);
			
			return true;
			
		}catch (InvalidStateException e) {
			return false;
		}
		
	}
	
	/**
	 * verifica se o cpf passado sem formatação e valido metodo utiliza-se a classe CPFValidator
	 * @param cpf
	 * @return <li><code>true</code> caso seja valido,
	 * <li> <code>false</code> caso contrário
	 */
	public static boolean isValidCPFNotFormated(String cpf){
		
		try {
			
			validatorCPFNotFormated.assertValid(cpf);
			
			return true;
			
		}catch (InvalidStateException e) {
			
			return false;
		}
		
	}
	
	/**
	 * verifica se o cpf passado com formatação e valido metodo utiliza-se a classe CPFValidator
	 * @param cpf
	 * @return <li><code>true</code> caso seja valido,
	 * <li> <code>false</code> caso contrário
	 */
	public static boolean isValidCPFFormated(String cpf){
		
		try {
			
			validatorCPFFormated.assertValid(cpf);
			
			return true;
			
		}catch (InvalidStateException e) {
			
			return false;
		}
		
	}
	
	/**
	 * Verifica se o número da inscrição estadual sem formatação e valida a IE
	 * de acordo com seu estado do país
	 * @param ie Número da IE que deseja-se validar
	 * @param codUf Código do estado em que a IE e válida
	 * @return <li><code>true</code> se a IE e valida,
	 * <li><code>false</code> se a IE não esteja de acordo com a 
	 * sua classe de validação
	 */
	public static boolean isValidIENoFormated(String ie, int codUf){
		
		try {
			
			// The number is reduced with getNumeros before validation. Separators are dropped and
			// everything from the first letter on is discarded, so "123.456-78X9" is checked as
			// "12345678". A null ie throws NullPointerException here instead of returning false.
			ie = getNumeros(ie);
			
			// codUf is a position from 1 to 27 in alphabetical order of state abbreviations (1 AC,
			// 2 AL, 3 AM, 4 AP ... 26 SP, 27 TO). It is not an IBGE state code: 35 for São Paulo
			// falls to default and returns false.
			switch (codUf) {
			case 1:
				validatorIeAcNotFormated.assertValid(ie);
				return true;
	
			case 2:
				validatorIeAlNotFormated.assertValid(ie);
				return true;
				
			case 3:
				validatorIeAmNotFormated.assertValid(ie);
				return true;
				
			case 4:
				validatorIeApNotFormated.assertValid(ie);
				return true;
				
			case 5:
				validatorIeBaNotFormated.assertValid(ie);
				return true;
				
			case 6:
				validatorIeCeNotFormated.assertValid(ie);
				return true;
				
			case 7:
				validatorIeDfNotFormated.assertValid(ie);
				return true;
				
			case 8:
				validatorIeEsNotFormated.assertValid(ie);
				return true;
				
			case 9:
				validatorIeGoNotFormated.assertValid(ie);
				return true;
				
			case 10:
				validatorIeMaNotFormated.assertValid(ie);
				return true;
	
			case 11:
				validatorIeMgNotFormated.assertValid(ie);
				return true;
				
			case 12:
				validatorIeMsNotFormated.assertValid(ie);
				return true;
				
			case 13:
				validatorIeMtNotFormated.assertValid(ie);
				return true;
	
			case 14:
				validatorIePaNotFormated.assertValid(ie);
				return true;
				
			case 15:
				validatorIePbNotFormated.assertValid(ie);
				return true;
				
			case 16:
				validatorIePeNotFormated.assertValid(ie);
				return true;
	
			case 17:
				validatorIePiNotFormated.assertValid(ie);
				return true;
				
			case 18:
				validatorIePrNotFormated.assertValid(ie);
				return true;
				
			case 19:
				validatorIeRjNotFormated.assertValid(ie);
				return true;
				
			case 20:
				validatorIeRnNotFormated.assertValid(ie);
				return true;
				
			case 21:
				validatorIeRoNotFormated.assertValid(ie);
				return true;
				
			case 22:
				validatorIeRrNotFormated.assertValid(ie);
				return true;
				
			case 23:
				validatorIeRsNotFormated.assertValid(ie);
				return true;
				
			case 24:
				validatorIeScNotFormated.assertValid(ie);
				return true;
				
			case 25:
				validatorIeSeNotFormated.assertValid(ie);
				return true;
				
			case 26:
				validatorIeSpNotFormated.assertValid(ie);
				return true;
				
			case 27:
				validatorIeToNotFormated.assertValid(ie);
				return true;
				
			// Codes outside 1 to 27 are reported as invalid, not as an error.
			default:
				return false;
			}
			
		} catch (InvalidStateException e) {
			return false;
		}
		
	}
	
	/**
	 * verifica se o cpf passado e valido, e retorna o cpf formatado
	 * metodo utiliza-se a classe CPFValidator
	 * @param cpf
	 * @return <li><code>String</code> caso seja valido,
	 * <li> <code>CPFNotValidException</code> caso contrário
	 * @throws IllegalArgumentException
	 * @throws CPFNotValidException 
	 */
	public static String formatCPF(String cpf) throws IllegalArgumentException, CPFNotValidException{
		
		// The input must be bare digits, because it is checked with the unformatted validator
		// before formatting. A failed check becomes the checked CPFNotValidException; other
		// exceptions pass through unchanged.
		try{
			
			if(!isValidCPFNotFormated(cpf)){
				throw new CPFNotValidException("CPF invalido");
			}
			
			return formatterCPF.format(cpf);
			
		}catch ( IllegalArgumentException e) {
			throw e;
		}

	}
	
	/**
	 * verifica se o cnpj passado e valido, e retorna o cnpj formatado
	 * metodo utiliza-se a classe CNPJValidator
	 * @param cnpj
	 * @return <li><code>String</code> caso seja valido,
	 * @throws CNPJNotValidException 
	 * @throws IllegalArgumentException 
	 */
	public static String formatCNPJ(String cnpj) throws IllegalArgumentException, CNPJNotValidException{
		
		// Same contract as formatCPF: bare digits in, formatted CNPJ out, and
		// CNPJNotValidException when the check fails.
		try{
			
			if(!isValidCPNJNotFormated(cnpj)){
				throw new CNPJNotValidException("CNPJ invalido");
			}
			
			return formatterCNPJ.format(cnpj);
		
		}catch (IllegalArgumentException e) {
			throw e;
		}
		
	}
	
	/**
	 * verifica se o cpf passado e valido, e retorna o cpf desformatado
	 * metodo utiliza-se a classe CPFValidator
	 * @param cpf
	 * @return <li><code>String</code> caso seja valido,
	 * <li> <code>CPFNotValidException</code> caso contrário
	 * @throws IllegalArgumentException
	 * @throws CPFNotValidException 
	 */
	public static String unformatCPF(String cpf) throws IllegalArgumentException, CPFNotValidException{
		
		// The reverse of formatCPF. The input must already be formatted, because the formatted
		// validator runs before the formatter strips it.
		try{
			
			if(!isValidCPFFormated(cpf)){
				throw new CPFNotValidException("CPF invalido");
			}
			
			return formatterCPF.unformat(cpf);
			
		}catch ( IllegalArgumentException e) {
			throw e;
		}
		

	}
	
	/**
	 * verifica se o cnpj passado e valido, e retorna o cnpj desformatado
	 * metodo utiliza-se a classe CNPJValidator
	 * @param cnpj
	 * @return <li><code>String</code> caso seja valido,
	 * @throws CNPJNotValidException 
	 * @throws IllegalArgumentException 
	 */
	public static String unformatCNPJ(String cnpj) throws IllegalArgumentException, CNPJNotValidException{
		
		// Formatted CNPJ in, digits out. The formatted validator must accept the input first.
		try{
			
			if(!isValidCPNJFormated(cnpj)){
				throw new CNPJNotValidException("CNPJ invalido");
			}
			
			return formatterCNPJ.unformat(cnpj);
		
		}catch (IllegalArgumentException e) {
			throw e;
		}
		
	}
	
	/**
	 * verifica se o cpf passado e valido, e retorna o cpf formatado caso seja valido
	 * metodo utiliza-se a classe CPFValidator
	 * @param cpf
	 * @return <li><code>String</code> caso seja valido 
	 * @throws CPFNotValidException, com mensagem invalido caso não seja
	 * @throws IllegalArgumentException
	 */
	public static String formatCPFAndValid(String cpf) throws CPFNotValidException, IllegalArgumentException{
		
		// Runs the same unformatted check that formatCPF repeats, so the outcome matches formatCPF
		// for every input.
		boolean isValid = isValidCPFNotFormated(cpf);
		
		try {
			
			if(!isValid){
				throw new CPFNotValidException("CPF invalido");
			}
			
			return formatCPF(cpf);
			
		}catch (IllegalArgumentException e) {
			throw e;
		}
		
		
	}
	
	/**
	 * verifica se o cnpj passado e valido, e retorna o cnpj formatado caso seja valido
	 * metodo utiliza-se a classe CNPJValidator
	 * 
	 * @param cnpj
	 * @return <li><code>String</code> caso seja valido, 
	 * @throws CNPJNotValidException
	 * @throws IllegalArgumentException
	 */
	public static String formatCNPJAndValid(String cnpj) throws CNPJNotValidException, IllegalArgumentException{
		
		
		// Same outcome as formatCNPJ, which repeats the unformatted check.
		try {
			
			boolean isValid = isValidCPNJNotFormated(cnpj);
			
			if(!isValid){
				throw new CNPJNotValidException("CNPJ invalido");
			}
			
			return formatCNPJ(cnpj);
			
		}catch (IllegalArgumentException e) {
			throw e;
		}
		
		
	}
	
	/**
	 * verifica se o cpf passado e valido, e retorna o cpf desformatado caso seja valido
	 * metodo utiliza-se a classe CPFValidator
	 * @param cpf
	 * @return <li><code>String</code> caso seja valido 
	 * @throws CPFNotValidException, com mensagem invalido caso não seja
	 * @throws IllegalArgumentException
	 */
	public static String unformatCPFAndValid(String cpf) throws CPFNotValidException, IllegalArgumentException{
		
		// Same outcome as unformatCPF, which repeats this formatted check.
		boolean isValid = isValidCPFFormated(cpf);
		
		try {
			
			if(!isValid){
				throw new CPFNotValidException("CPF invalido");
			}
			
			return unformatCPF(cpf);
			
		}catch (IllegalArgumentException e) {
			throw e;
		}
		
		
	}
	
	/**
	 * verifica se o cnpj passado e valido, e retorna o cnpj desformatado caso seja valido
	 * metodo utiliza-se a classe CNPJValidator
	 * 
	 * @param cnpj
	 * @return <li><code>String</code> caso seja valido, 
	 * @throws CNPJNotValidException
	 * @throws IllegalArgumentException
	 */
	public static String unformatCNPJAndValid(String cnpj) throws CNPJNotValidException, IllegalArgumentException{
		
		// Same outcome as unformatCNPJ, which repeats this formatted check.
		boolean isValid = isValidCPNJFormated(cnpj);
		
		try {	
			if(!isValid){
				throw new CNPJNotValidException("CNPJ invalido");
			}
			
			return unformatCNPJ(cnpj);
			
		}catch (IllegalArgumentException e) {
			throw e;
		}
		
		
	}
	
	/**
	 * Retorna uma string apenas com os números encontrados antes da primeira letra
	 * @param string Uma string que pode conter números e letras
	 * @return Uma string com somente numeros
	 */
	public static String getNumeros(String string){
		
		// Keeps digits and stops at the first letter; punctuation and spaces are skipped and do
		// not stop the scan. "12.3a45" gives "123", input that starts with a letter gives "", and
		// null throws NullPointerException. Character.isDigit and isLetter follow Unicode, so
		// non-ASCII digits are kept and non-ASCII letters also end the scan.
		StringBuffer result = new StringBuffer();
		
		for (int i = 0; i < string.length(); i++) {
			
			if(Character.isLetter(string.charAt(i))){
				result.append("");
				break;
			}else{
				if(Character.isDigit(string.charAt(i))){
					result.append(string.charAt(i));
				}
				
			}
			
		}
		
		return result.toString();
		
	}
	
	
}
