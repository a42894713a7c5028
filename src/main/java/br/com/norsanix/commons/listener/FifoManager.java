/*
 * Unbounded first-in-first-out queue: adiciona appends at the tail, and proximo removes from the
 * head without blocking, returning null when the queue is empty.
 */
package br.com.norsanix.commons.listener;

import java.util.concurrent.LinkedBlockingDeque;

public abstract class FifoManager<T> {

	private LinkedBlockingDeque<T> fila;
	 
	public FifoManager() {
		this.fila = new LinkedBlockingDeque<T>();
	}
	
	public boolean adiciona(T t){
		return this.fila.offerLast(t);
	}
	
	public T proximo(){
		return this.fila.pollFirst();
	}
}
