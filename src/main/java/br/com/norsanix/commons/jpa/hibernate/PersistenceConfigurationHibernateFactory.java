/*
 * Builds the Hibernate-backed PersistenceConfiguration for a requested SGDB. It scans the classes
 * in HibernateProvider.allSubClasse, reads each class's DataBases annotation, and invokes the
 * four-String constructor of the class that matches.
 */
package br.com.norsanix.commons.jpa.hibernate;

import br.com.norsanix.commons.jpa.AbstractPersistenceConfigurationFactory;
import br.com.norsanix.commons.jpa.DataBaseVo;
import br.com.norsanix.commons.jpa.DataBases;
import br.com.norsanix.commons.jpa.PersistenceConfiguration;
import br.com.norsanix.commons.jpa.SGDB;

import java.lang.reflect.Constructor;
import java.util.Set;

/**
 * Fabrica relacionada ao provider HibernateJPA
 */
public class PersistenceConfigurationHibernateFactory extends AbstractPersistenceConfigurationFactory{

	@Override
	public PersistenceConfiguration getPersistenceConfig(String hostServer,
			String dataBaseName, String passwordServer, String userServer,
			SGDB dataBase) {
		try{
			final Set<Class <? extends PersistenceConfiguration>> subclasses = HibernateProvider.allSubClasse;
			DataBases db = null;
			// The first class whose annotated sgdb equals the request wins; arguments are passed
			// in the order host, database, password, user.
			for(Class<? extends PersistenceConfiguration> klass : subclasses){ 
				db = klass.getAnnotation(DataBases.class);
				if(db.sgdb() == dataBase){
					Constructor<? extends PersistenceConfiguration> cons = klass.getConstructor(String.class,String.class,String.class,String.class);
					return cons.newInstance(hostServer,dataBaseName,passwordServer,userServer);
				}
			}
			
		}catch(Exception e){
			// A failure during lookup or construction is only printed, then falls through to the
			// null return, as does an SGDB that no class declares.
			e.printStackTrace();
		}
		
		
		return null;
	}

	@Override
	public PersistenceConfiguration getPersistenceConfig(DataBaseVo vo) {
		return this.getPersistenceConfig(vo.getHostDB(), vo.getNameDB(), 
				vo.getPasswdUserDB(), vo.getUserDB(), vo.getSgdb());
	}

}
