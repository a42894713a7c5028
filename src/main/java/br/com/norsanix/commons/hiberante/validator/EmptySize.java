package br.com.norsanix.commons.hiberante.validator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.hibernate.validator.ValidatorClass;

// specifies the validator that checks this annotation.	
@ValidatorClass(EmptySizeValidator.class)	
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface EmptySize {
	
//parameter is a required parameter of the annotation
	public int lenght();
	/**
	 * Optional: callers may omit it, so only lenght has to be given when the annotation is used.
	 */
	public String message() default "";
}
