package br.com.norsanix.commons.util.concurrent;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

/**
 *  <p>Fila Fifo (First in first out) baseada em BlockingDeque.</p>
 * @param <T>
 */
public class BlockingFifo<T>{

	private BlockingDeque<T> deque; 
	
	public BlockingFifo() {
		// The deque has no capacity limit, so put waits only once Integer.MAX_VALUE elements are
		// queued.
		deque = new LinkedBlockingDeque<T>();
	}

	public T next(){
		// This does not wait for input and throws NoSuchElementException when the deque is empty.
		return deque.removeFirst();
	}

	public boolean hasNext(){
		return !deque.isEmpty();
	}

	public int size(){
		return deque.size();
	}
	
	public void put(T t) throws InterruptedException{
		deque.putLast(t);
	}
	

}
