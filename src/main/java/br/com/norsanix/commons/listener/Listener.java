/*
 * Runnable contract for polling workers: process handles one item, and posDestroy runs on stop.
 */
package br.com.norsanix.commons.listener;

public interface Listener<T> extends Runnable{

	void posDestroy();
	
	void process(T t);
	
}
