/*
 * Contract for a component that is triggered with one item of type T.
 */
package br.com.norsanix.commons.spring.integracao;

public interface Listener<T> {

	public void execute(T item);

}
