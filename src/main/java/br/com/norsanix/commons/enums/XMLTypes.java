/*
 * Describes each XML document kind by root tag, schema name, schema group code, identification
 * code and description. The two static lookups scan values() in declaration order and return the
 * first constant whose tag or identification code matches case-insensitively, or null when none
 * does.
 */
package br.com.norsanix.commons.enums;

public enum XMLTypes {
	
	PROCNFE( "nfeProc" ,      "PROCNFE" , "1", "100", "NF-e" ),
	
	CANCNFE("procCancNFe" , "PROCCANCNFE", "1", "101" , "Cancelamento" ),
	
	NFE_EVENTO_CCE( "procEventoNFe" ,"PROCCCENFE" , "4", "110110" , "CCe" ),

	/**
	 * The group code is not unique: all four manifestation events below share group 2, while CCe
	 * and cancellation events have their own.
	 */
	NFE_EVENTO_CANCELAMENTO( "procEventoNFe" ,"PROCEVENTOCANCNFE" , "3", "110111" , "Evento Cancelamento" ),
	
	NFE_EVENTO_ENVIO_MANIFESTACAO_CIENCIA_OPERACAO("procEventoNFe" , "E210210", "2", "210210" , "Ciência de Operação" ),
	
	NFE_EVENTO_ENVIO_MANIFESTACAO_DESCONHECIMENTO_OPERACAO("procEventoNFe" , "E210220", "2", "210220" , "Desconhecimento de Operação\t" ),
	
	NFE_EVENTO_ENVIO_MANIFESTACAO_CONFIRMACAO_OPERACAO("procEventoNFe" , "E210200", "2", "210200" , "Confirmação de Operação" ),
	
	NFE_EVENTO_ENVIO_MANIFESTACAO_OPERACAO_NAO_REALIZADA("procEventoNFe" , "E210240", "2", "210240" , "Operação não Realizada" ),
	
	;
	
	private  XMLTypes( String tag, String esquema, String codigoGrupoEsquema, String codigoIdentificacao, String descricao) {
		this.tag = tag;
		this.esquema = esquema;
		this.codigoGrupoEsquema = codigoGrupoEsquema;
		this.codigoIdentificacao = codigoIdentificacao;
		this.descricao = descricao;
	}
	
	/**
	 * Six constants share the tag procEventoNFe, so this returns NFE_EVENTO_CCE for it, the first
	 * declared; reordering the constants changes that result.
	 */
	public static XMLTypes lookup( String tag ){
		
		XMLTypes tipo = null;
		
		for( XMLTypes item : values() ){
			
			// equalsIgnoreCase(null) is false, so a null tag matches nothing and the method
			// returns null.
			if( item.tag.equalsIgnoreCase( tag ) ){
				tipo = item;
				break;
			}
		}
		
		return tipo;
		
	}

	/**
	 * Identification codes are distinct across the constants, so this is the lookup that tells the
	 * procEventoNFe events apart.
	 */
	public static XMLTypes lookupPorCodigoIdentificacao( String codigoIdentificao ){
		
		XMLTypes tipo = null;
		
		for( XMLTypes item : values() ){
			
			if( item.codigoIdentificacao.equalsIgnoreCase( codigoIdentificao ) ){
				tipo = item;
				break;
			}
		}
		
		return tipo;
		
	}
	
	private String tag;
	
	private String esquema;
	
	private String codigoGrupoEsquema; //usar esse código para identificar no resumo...
	
	private String codigoIdentificacao; //Código para identificar no sistema...
	
	private String descricao;

	public String getTag() {
		return tag;
	}

	public String getEsquema() {
		return esquema;
	}

	public String getCodigoGrupoEsquema() {
		return codigoGrupoEsquema;
	}

	public String getCodigoIdentificacao() {
		return codigoIdentificacao;
	}

	public String getDescricao() {
		return descricao;
	}
	

}
