package br.com.norsanix.commons.hiberante.validator;

import org.hibernate.validator.Validator;

/**
 * Valida @EmptySize: o valor é válido quando nulo ou vazio, ou quando tem exatamente lenght caracteres.
 */
public class EmptySizeValidator implements Validator<EmptySize> {

	private int lenght;

	public void initialize(EmptySize parameters) {
		lenght = parameters.lenght();
	}

	public boolean isValid(Object value) {
		if (value == null || value.toString().length() == 0) {
			return true;
		}
		return value.toString().length() == lenght;
	}
}
