package br.com.norsanix.commons.jpa;

/**
 * Builds a PersistenceConfiguration either from separate connection fields or from a DataBaseVo.
 */
public abstract class AbstractPersistenceConfigurationFactory {
	
	public abstract PersistenceConfiguration getPersistenceConfig(String userDB, String passwdUserDB, String hostDB, String nameDB, SGDB sgdb);
	public abstract PersistenceConfiguration getPersistenceConfig(DataBaseVo dataBaseVo);

}
