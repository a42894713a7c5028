/*
 * A runtime-retained type annotation that pairs a PersistenceConfiguration class with the SGDB
 * value it serves, so the pairing can be read by reflection.
 */
package br.com.norsanix.commons.jpa;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DataBases{
	/**
	 * Classe mapeada ao sgdb.
	 */
	Class<? extends PersistenceConfiguration> value();
	SGDB sgdb();
}
