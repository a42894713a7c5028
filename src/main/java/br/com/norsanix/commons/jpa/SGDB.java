package br.com.norsanix.commons.jpa;

public enum SGDB {
	
	 /* IBM * */
	DB2,
	DB2_AS_400,
	DB2_OS390,
	
	
	/* Postgre */
	POSTGRESQL,
	
	/* MySQL*/
	MYSQL,
	
	/*MySQL*/
	MYSQL_WITH_INNODB,
	MYSQL_WITH_MYISAM,
	
	/*Oracle*/
	ORACLE,
	ORACLE_9I_10G,
	
	/**
	 * Sybase
	 */
	SYBASE,
	
	/**
	 * Sybase Anywhere
	 */
	SYBASE_ANYWHERE,
	
	/**
	 * Microsoft SQL Server
	 */
	MICROSOFT_SQL_SERVER,
	
	/**
	 * Microsoft SQL Server (driver jTDS)
	 */
	MICROSOFT_SQL_SERVER_JTDS,
	
	SAP_DB,
	INFORMIX,
	HYPERSONICSQL,
	INGRES,
	PROGRESS,
	MCKOI_SQL,
	INTERBASE,
	POINTBASE,
	FRONTBASE,
	
	/**
	 *  FireBird
	 */
	FIREBIRD,
}
