/*
 * Declares two ways to obtain a PersistenceConfiguration: from separate connection fields plus an
 * SGDB value, or from a single DataBaseVo.
 */
package br.com.norsanix.commons.jpa;

public abstract class AbstractPersistenceConfigurationFactory {
	
	public abstract PersistenceConfiguration getPersistenceConfig(String hostDB, String nameDB, String passwdUserDB, String userDB, SGDB sgdb);
	public abstract PersistenceConfiguration getPersistenceConfig(DataBaseVo dataBaseVo);

}
