package br.com.norsanix.commons.Hibernate;

import org.hibernate.criterion.Conjunction;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Property;
import org.hibernate.criterion.Restrictions;

/**
 * Classe utilitária, usada para aglutinar metodos de uso na realização de queries no banco
 *
 */
public class HibernateUtil {
	
	/**
	 * Retorna um Conjunto de Restrições ligadas pelo login "E" (AND) a partir de um
	 * array de condições
	 * 
	 * @param values
	 * @param propertyName
	 * @return
	 */
	public static Criterion getConjunction(Object[] values, String propertyName) {
		// Each value adds an equality on the same property, joined by AND, so a row matches only
		// if every value is equal to it. A null array throws NullPointerException in the loop.
		Conjunction conjun = new Conjunction();
		Property property = Property.forName(propertyName);
		for(Object p: values)
			conjun.add( property.eq(p) );
		return conjun;
	}
	
	/**
	 * Retorna um conjunto de Restrições ligadas pelo login "OR" (OU) a partir de um
	 * array de condições
	 * @param values
	 * @param propertyName
	 * @return
	 */
	public static Criterion getDisjunction(Object[] values, String propertyName) {
		// Any single equal value is enough for a row to match, the same as an IN over the values.
		Disjunction disjunction = Restrictions.disjunction();
		Property property = Property.forName(propertyName);
		for(Object p: values)
			disjunction.add( property.eq(p) );
		return disjunction;	
	}
	
	/**
	 * Retorna um conjunto de condições NotEqual's, todas ligadas pelo operador "E"(And)
	 * @param values
	 * @param propertyName
	 * @return
	 */
	public static Criterion getConjunctionNE(Object[] values, String propertyName) {
		// The property must differ from every value, like a NOT IN. In SQL, "<>" never matches
		// NULL, so rows with a null property are left out.
		Conjunction conjun = new Conjunction();
		for(Object p: values)
			conjun.add( Restrictions.ne(propertyName, p) );
		return conjun;
	}
	
	/**
	 * Retorna um conjunto de condições igualdade, todas ligadas com o operador AND("E"), a partir de duas
	 * array de Valores. Um array para os Atributos da classe e outro array para passar os respectivos valores
	 * dos atributos que condicionara a busca.
	 * Observação: Os arrays deverão ter o mesmo tamanho
	 * @param atributes - Nomes dos Atributos da Classe que condicionaram a busca
	 * @param values - Valores que os atributos deverão ter
	 * @return A junção das condições AND
	 * @throws IllegalArgumentException - Quando os arrays não tem tamanhos iguais
	 */
	public static Criterion getConjunctionEQ(String[] atributes, Object[] values) throws IllegalArgumentException {
		// The lengths are checked before any restriction is built, because atributes[i] is paired
		// with values[i] by index.
		if(atributes.length != values.length)
			throw new IllegalArgumentException("Os Array passados possiu tamanhos diferentes");
		Conjunction conjun = new Conjunction();
		for(int i = 0; i < values.length; i ++)
			conjun.add( Restrictions.eq(atributes[i], values[i]) );
		return conjun;
	}
	
	/**
	 * Retorna um conjunto de condições DIFERENÇA, todas ligadas com o operador AND("E"), a partir de duas
	 * array de Valores. Um array para os Atributos da classe e outro array para passar os respectivos valores
	 * dos atributos que condicionara a busca.
	 * Observação: Os arrays deverão ter o mesmo tamanho
	 * @param atributes - Nomes dos Atributos da Classe que condicionaram a busca
	 * @param values - Valores que os atributos deverão ter
	 * @return A junção das condições AND
	 * @throws IllegalArgumentException - Quando os arrays não tem tamanhos iguais
	 */
	public static Criterion getConjunctionNE(String[] atributes, Object[] values) throws IllegalArgumentException {
		// Same check and pairing as getConjunctionEQ, with "<>" in place of "=".
		if(atributes.length != values.length)
			throw new IllegalArgumentException("Os Array passados possiu tamanhos diferentes");
		Conjunction conjun = new Conjunction();
		for(int i = 0; i < values.length; i ++)
			conjun.add( Restrictions.ne(atributes[i], values[i]) );
		return conjun;
	}
	

}
